import java.util.HashSet;
import java.util.Set;

/**
 * Which key codes and characters a focus target acts on, and which of them it consumes so that
 * no other listener sees them.
 */
public class KeyFilter
{
	final Set<Integer> acceptedKeys = new HashSet<>();

	final Set<Integer> consumedKeys = new HashSet<>();

	final Set<Character> acceptedChars = new HashSet<>();

	final Set<Character> consumedChars = new HashSet<>();

	boolean acceptsKey(int keyCode, int check)
	{
		return acceptedKeys.contains(keyCode);
	}

	static boolean consumesKey(KeyFilter filter, int keyCode, int check)
	{
		return filter.consumedKeys.contains(keyCode);
	}

	static boolean acceptsChar(KeyFilter filter, char ch, int check)
	{
		return filter.acceptedChars.contains(ch);
	}

	boolean consumesChar(char ch, int check)
	{
		return consumedChars.contains(ch);
	}
}
