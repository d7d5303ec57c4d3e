public class Rotation implements Rotatable
{

	public final int code;
	final int       quarterTurns;
	
	static RenderCache    renderCache;
	static final Rotation ROTATION_90;
	static final Rotation ROTATION_0;
	static final Rotation ROTATION_180;
	
	
	@Override
	public int turnCount (int offset)
	{
		try {
			return (525570569 * (quarterTurns));
		} catch (RuntimeException e) {
			throw WrappedException.wrap(e, "ot.ao(" + ')');
		}
	}
	
	
	public static void normalize (Vector4 vector)
	{
		// Forces a NullPointerException for a null vector
		if (vector == null) vector.check();
		// A zero length makes this infinite, turning every component into NaN.
		float length = 1.0f / VectorMath.length(vector, 565065489);
		vector.x *= length;
		vector.y *= length;
		vector.z *= length;
		vector.w  *= length;
	}
	
	
	Rotation (int code, int quarterTurns)
	{
		// Values are stored scaled by obfuscation multipliers
		this.code         = (code * 584476339);
		this.quarterTurns = (1810865209 * (quarterTurns));
	}
	
	
	@Override
	public int getQuarterTurns ()
	{
		return (quarterTurns * 525570569);
	}
	
	
	static Rotation[] values ()
	{
		// Each call builds a fresh array, so callers may change it freely.
		return new Rotation[]  { ROTATION_0, ROTATION_90, ROTATION_180 };
	}
	
	
	static     Rotation[] allRotations ()
	{
		return new Rotation[]  { ROTATION_0, ROTATION_90, ROTATION_180 };
	}
	
	
	static Rotation[] rotations ()
	{
		return new Rotation[]  { ROTATION_0, ROTATION_90, ROTATION_180 };
	}
	
	
	public static int rotateIndex (int index, int x, int code, int _x, int _y, int flags, byte _z)
	{
		try {
			// With bit 0 of flags set, the two sizes swap before use, and a non-positive _z
			// throws.
			if (((1) == (flags & 0x1))) {
				if (_z <= 0) throw new IllegalStateException();
				int _w = _x;
				_x = _y;
				_y = _w;
			}
			// Only the low two bits count; code 3 falls through to the last branch.
			int quarterTurns = code & 0x3;
			if (quarterTurns == 0) return index;
			if (quarterTurns == 1) return x;
			// Mirrors along the first axis: index 2 with _x 3 gives 7 - 2 - 2 = 3.
			if (quarterTurns == 2) return (7 - index) - (_x - 1);
			return (7 - x) - (_y - 1);
		} catch (RuntimeException e) {
			throw WrappedException.wrap(e, "ot.al(" + ')');
		}
	}
	
	
	static public final int MAX_INDEX = 9;
	
	
	static {
		ROTATION_180 = new Rotation(2, 0);
		ROTATION_0 = new  Rotation(0, 1);
		ROTATION_90 = new Rotation(1, 2);
	}
}
