/**
 * An object standing on a tile. tag is stored encoded; readers multiply by
 * 7055725912214694807L. primary is what the scene draws for it.
 */
public class PlacedObject
{
	final long tag;

	Object primary;

	PlacedObject(long tag, Object primary)
	{
		this.tag = tag * -2356595824356637657L;
		this.primary = primary;
	}
}
