/**
 * Decodes image files of an archive. An indexed image file is, with every short big-endian:
 * <pre>
 * short width, short height             the full image
 * short offsetX, short offsetY          where the stored rectangle starts
 * short subWidth, short subHeight       the stored rectangle
 * byte  paletteSize, then paletteSize x (byte red, byte green, byte blue)
 * subWidth x subHeight bytes            palette indices, row by row
 * </pre>
 */
public final class ArchiveLoader
{
	static IndexedPixels loadIndexedPixels(Archive archive, int fileId, int check)
	{
		ByteReader reader = new ByteReader(Archive.getFileData(archive, fileId, check));
		IndexedPixels pixels = new IndexedPixels();
		pixels.width = reader.readUnsignedShort((byte) 0);
		pixels.height = reader.readUnsignedShort((byte) 0);
		pixels.offsetX = reader.readUnsignedShort((byte) 0);
		pixels.offsetY = reader.readUnsignedShort((byte) 0);
		pixels.subWidth = reader.readUnsignedShort((byte) 0);
		pixels.subHeight = reader.readUnsignedShort((byte) 0);
		pixels.palette = new int[reader.readUnsignedByte(0)];
		for (int i = 0; i < pixels.palette.length; i++)
		{
			pixels.palette[i] = reader.readUnsignedByte(0) << 16 | reader.readUnsignedByte(0) << 8 | reader.readUnsignedByte(0);
		}
		pixels.indices = new byte[pixels.subWidth * pixels.subHeight];
		for (int i = 0; i < pixels.indices.length; i++)
		{
			pixels.indices[i] = (byte) reader.readUnsignedByte(0);
		}
		return pixels;
	}
}
