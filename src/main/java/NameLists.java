import java.util.List;

public final class NameLists
{
	/**
	 * Whether the name is on the list.
	 */
	static boolean contains(List<String> list, String name, int check)
	{
		return list.contains(name);
	}
}
