public final class VectorMath
{
	/**
	 * The Euclidean length of all four components.
	 */
	static float length(Vector4 vector, int check)
	{
		return (float) Math.sqrt(vector.x * vector.x + vector.y * vector.y + vector.z * vector.z + vector.w * vector.w);
	}
}
