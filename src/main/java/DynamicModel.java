/**
 * The renderable an animated scene object is drawn from. Drawing it belongs to the renderer,
 * which this code does not hold, so it keeps what it is given: the object, where and how it is
 * placed, its animation, and the previous renderable it wraps.
 */
public class DynamicModel
{
	final SceneView view;

	final int id;

	final int shape;

	final int orientation;

	final int plane;

	final int x;

	final int y;

	final int animationId;

	final boolean flag;

	final Object previous;

	DynamicModel(SceneView view, int id, int shape, int orientation, int plane, int x, int y, int animationId, boolean flag, Object previous)
	{
		this.view = view;
		this.id = id;
		this.shape = shape;
		this.orientation = orientation;
		this.plane = plane;
		this.x = x;
		this.y = y;
		this.animationId = animationId;
		this.flag = flag;
		this.previous = previous;
	}
}
