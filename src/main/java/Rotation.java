/**
 * Defines a fixed set of rotation constants, each holding a code and a quarter-turn count stored
 * multiplied by constants, plus static helpers that normalize a four-component vector and remap an
 * index by a rotation code. The static initializer builds the three instances, and each array
 * getter returns them in the same order.
 */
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
		// A zero length gives an infinite factor, so all four components become infinite or NaN.
		float inverseLength = 1.0f / VectorMath.length(vector, 565065489);
		vector.x *= inverseLength;
		vector.y *= inverseLength;
		vector.z *= inverseLength;
		vector.w  *= inverseLength;
	}
	
	
	Rotation (int code, int quarterTurns)
	{
		// Both values are stored encoded; readers multiply them back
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
		// A new array is built on every call, so a caller can change its copy without affecting
		// other callers.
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
	
	
	public static int rotateIndex (int x, int y, int code, int sizeX, int sizeY, int flags, byte check)
	{
		try {
			// With bit 0 of flags set, the two sizes swap before use, and a non-positive check
			// throws.
			if (((1) == (flags & 0x1))) {
				if (check <= 0) throw new IllegalStateException();
				int swap = sizeX;
				sizeX = sizeY;
				sizeY = swap;
			}
			// Only the low two bits count, so code 5 selects the same branch as code 1.
			int quarterTurns = code & 0x3;
			if (quarterTurns == 0) return x;
			if (quarterTurns == 1) return y;
			// Mirrors along the first axis: x 2 with sizeX 3 gives 7 - 2 - 2 = 3.
			if (quarterTurns == 2) return (7 - x) - (sizeX - 1);
			// Quarter-turn value 3 lands here, mirroring along the second axis: y 1 with sizeY 2
			// gives 7 - 1 - 1 = 5.
			return (7 - y) - (sizeY - 1);
		} catch (RuntimeException e) {
			throw WrappedException.wrap(e, "ot.al(" + ')');
		}
	}
	
	
	static public final int MAX_INDEX = 9;
	
	
	static {
		// The stored quarter-turn counts do not match the codes here: code 2 gets 0, code 0 gets
		// 1, and code 1 gets 2.
		ROTATION_180 = new Rotation(2, 0);
		ROTATION_0 = new  Rotation(0, 1);
		ROTATION_90 = new Rotation(1, 2);
	}
}
