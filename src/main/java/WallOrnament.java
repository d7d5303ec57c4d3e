/**
 * An ornament hung on a wall. tag is stored encoded; readers multiply by
 * -1061492457085327775L. primary and secondary are what the scene draws for it.
 */
public class WallOrnament
{
	final long tag;

	Object primary;

	Object secondary;

	WallOrnament(long tag, Object primary, Object secondary)
	{
		this.tag = tag * 1147330872069782945L;
		this.primary = primary;
		this.secondary = secondary;
	}
}
