import java.util.HashMap;
import java.util.Map;

/**
 * The files of one archive, by file id.
 */
public class Archive
{
	final Map<Integer, byte[]> files = new HashMap<>();

	/**
	 * The file's bytes, or null when the archive has no such file.
	 */
	static byte[] getFileData(Archive archive, int fileId, int check)
	{
		return archive.files.get(fileId);
	}
}
