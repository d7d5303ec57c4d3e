import java.util.HashMap;
import java.util.Map;

/**
 * Entries by index; an empty index gives null.
 */
public class IndexedTable<T>
{
	final Map<Integer, T> entries = new HashMap<>();

	T byIndex(int index)
	{
		return entries.get(index);
	}
}
