/**
 * An object's tag packs, from the low bits up: x in bits 0-6, y in bits 7-13, plane in bits
 * 14-15, and the object id from bit 17 up.
 */
public final class Tags
{
	static int idOf(long tag)
	{
		return (int) (tag >>> 17);
	}
}
