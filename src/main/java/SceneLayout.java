/**
 * The layout of the scene on screen, worked out again once invalidated.
 */
public class SceneLayout
{
	static final SceneLayout instance = new SceneLayout();

	boolean valid = true;

	void invalidate()
	{
		valid = false;
	}
}
