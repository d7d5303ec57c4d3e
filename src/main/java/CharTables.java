import java.nio.charset.Charset;

public final class CharTables
{
	/**
	 * The printable Windows-1252 characters of bytes 0x80 to 0x9F, as Unicode.
	 */
	static final char[] allowedSpecialChars = specialChars();

	static char[] specialChars()
	{
		byte[] bytes = new byte[32];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) (0x80 + i);
		}
		// Bytes the charset leaves undefined decode to U+FFFD and are dropped.
		return new String(bytes, Charset.forName("windows-1252")).replace("\uFFFD", "").toCharArray();
	}
}
