/**
 * Reads numbers from a byte array, front to back.
 */
public class ByteReader
{
	final byte[] data;

	int position;

	ByteReader(byte[] data)
	{
		this.data = data;
	}

	/**
	 * Two bytes, big-endian.
	 */
	int readUnsignedShort(byte check)
	{
		position += 2;
		return (data[position - 2] & 0xff) << 8 | data[position - 1] & 0xff;
	}

	int readUnsignedByte(int check)
	{
		return data[position++] & 0xff;
	}
}
