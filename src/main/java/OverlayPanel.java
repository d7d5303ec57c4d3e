/**
 * A panel drawn over the game view; current is the open one, or null.
 */
public class OverlayPanel
{
	static OverlayPanel current;

	boolean needsLayout;

	void relayout(int check)
	{
		needsLayout = true;
	}
}
