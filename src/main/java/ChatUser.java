/**
 * A named user seen in a social list: the world they are on, their rank id and their place in
 * the list. world and order are stored encoded; readers multiply by -906897951 and -1284667573.
 */
public class ChatUser extends Contact
{
	int world;

	int order;

	int rankId;

	/**
	 * The one place that fills a user; it stores world and order encoded.
	 */
	void set(String name, int world, int rankId, int order)
	{
		this.name = name;
		this.world = world * 369438241;
		this.rankId = rankId;
		this.order = order * -939832733;
	}

	int rankValue()
	{
		return rankId;
	}
}
