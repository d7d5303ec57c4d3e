/**
 * An image of palette indices. The file holds only the non-empty rectangle, subWidth x subHeight
 * at (offsetX, offsetY); prepare expands it to the full width x height, index 0 around it.
 */
public class IndexedPixels
{
	int[] palette;

	byte[] indices;

	int width;

	int height;

	int offsetX;

	int offsetY;

	int subWidth;

	int subHeight;

	void prepare()
	{
		if (subWidth == width && subHeight == height)
		{
			return;
		}
		byte[] full = new byte[width * height];
		for (int y = 0; y < subHeight; y++)
		{
			System.arraycopy(indices, y * subWidth, full, (y + offsetY) * width + offsetX, subWidth);
		}
		indices = full;
		offsetX = 0;
		offsetY = 0;
		subWidth = width;
		subHeight = height;
	}
}
