/**
 * An object lying flat on a tile. tag is stored encoded; readers multiply by
 * -1809822643292996351L. primary is what the scene draws for it.
 */
public class FloorPiece
{
	final long tag;

	Object primary;

	FloorPiece(long tag, Object primary)
	{
		this.tag = tag * -4750193303491116287L;
		this.primary = primary;
	}
}
