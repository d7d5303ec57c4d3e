/*
 * Orders Map entries by their Float values, largest first, and is meant for use as a raw
 * Comparator in sorting. compare and compareEntryObjects cast both arguments to Map.Entry and pass
 * them to compareEntries, which does not use its mode byte. Any runtime failure, such as a
 * ClassCastException or a NullPointerException from a null value, is rethrown through
 * WrappedException.wrap with a tag for the method.
 */
import java.util.Comparator;
import java.util.Map;

class EntryValueComparator implements Comparator
{
	final ScoreRegistry owner;

	static final int MODE_DEFAULT = 0;
	static final int MODE_REVERSE = 4;

	public boolean isSameObject(Object o)
	{
		return super.equals(o);
	}

	EntryValueComparator(ScoreRegistry owner)
	{
		this.owner = owner;
	}

	int compareEntries(Map.Entry a, Map.Entry b, byte mode)
	{
		try
		{
			// Comparing b against a gives descending order: with a=1.0 and b=3.0 the result is
			// positive, so a sorts after b.
			return ((Float) b.getValue()).compareTo((Float) a.getValue());
		}
		catch (RuntimeException ex)
		{
			throw WrappedException.wrap(ex, "ro.ao(" + ')');
		}
	}

	@Override
	public boolean equals(Object o)
	{
		try
		{
			return super.equals(o);
		}
		catch (RuntimeException ex)
		{
			throw WrappedException.wrap(ex, "ro.equals(" + ')');
		}
	}

	int compareValues(Map.Entry a, Map.Entry b)
	{
		return ((Float) b.getValue()).compareTo((Float) a.getValue());
	}

	int compareFloatValues(Map.Entry a, Map.Entry b)
	{
		return ((Float) b.getValue()).compareTo((Float) a.getValue());
	}

	public static boolean equalsSafe(EntryValueComparator comparator, Object o)
	{
		if (comparator == null)
		{
			comparator.compare(o, o);
		}

		return comparator.isSameObject(o);
	}

	@Override
	public int compare(Object a, Object b)
	{
		try
		{
			return compareEntries((Map.Entry) a, (Map.Entry) b, (byte) 17);
		}
		catch (RuntimeException ex)
		{
			throw WrappedException.wrap(ex, "ro.compare(" + ')');
		}
	}

	public int compareEntryObjects(Object a, Object b)
	{
		return compareEntries((Map.Entry) a, (Map.Entry) b, (byte) 72);
	}
}
