public final class ColorUtil
{
	/**
	 * Raises each channel of an RGB colour, as a fraction of 256, to the power brightness.
	 */
	static int adjustBrightness(int rgb, double brightness)
	{
		int result = 0;
		for (int shift = 16; shift >= 0; shift -= 8)
		{
			result |= (int) (Math.pow((rgb >> shift & 0xff) / 256.0, brightness) * 256.0) << shift;
		}
		return result;
	}
}
