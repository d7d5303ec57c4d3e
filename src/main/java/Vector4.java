public class Vector4
{
	float x;

	float y;

	float z;

	float w;

	Vector4(float x, float y, float z, float w)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/**
	 * Called on a vector that must not be null.
	 */
	void check()
	{
	}
}
