/**
 * The base of every contact. All its comparisons share one plain ordering, by name; a subclass
 * with an ordering of its own overrides them.
 */
public class Contact implements Comparable
{
	String name;

	public int compareContact(Contact other)
	{
		return this.name.compareTo(other.name);
	}

	@Override
	public int compareTo(Object other)
	{
		return compareContact((Contact) other);
	}

	public int compareWith(Object other)
	{
		return compareContact((Contact) other);
	}

	public int compareAgainst(Object other)
	{
		return compareContact((Contact) other);
	}

	public int compareObject(Object other)
	{
		return compareContact((Contact) other);
	}

	public int compareEntry(Contact other)
	{
		return compareContact(other);
	}

	public int compareRecord(Contact other)
	{
		return compareContact(other);
	}

	public int compareGuarded(Contact other, int check)
	{
		return compareContact(other);
	}

	public int compareMember(Contact other)
	{
		return compareContact(other);
	}
}
