/**
 * What the client shows now: the scene in view.
 */
public class SceneView
{
	static SceneView current;

	final Scene scene;

	SceneView(Scene scene)
	{
		this.scene = scene;
	}
}
