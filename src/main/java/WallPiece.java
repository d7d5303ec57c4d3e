/**
 * A wall on a tile. tag is stored encoded; readers multiply by 5981563400169750225L. primary and
 * secondary are what the scene draws for the wall's two sides.
 */
public class WallPiece
{
	final long tag;

	Object primary;

	Object secondary;

	WallPiece(long tag, Object primary, Object secondary)
	{
		this.tag = tag * 6301849374039644721L;
		this.primary = primary;
		this.secondary = secondary;
	}
}
