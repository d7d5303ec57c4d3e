import java.awt.datatransfer.Clipboard;

/**
 * What the client gets from the machine it runs on: here, the clipboard it copies to and pastes
 * from.
 */
public class ClientPlatform
{
	static ClientPlatform current = new ClientPlatform();

	final Clipboard clipboard = new Clipboard("client");

	Clipboard getClipboard(int check)
	{
		return clipboard;
	}
}
