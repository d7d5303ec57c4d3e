/**
 * The game view. The zoom applies to every viewport; main is the one the scene is drawn in.
 */
public class Viewport
{
	static double zoom = 1.0;

	static Viewport main = new Viewport(new ZoomableProjection());

	Object projection;

	Viewport(Object projection)
	{
		this.projection = projection;
	}

	static void setZoom(double value)
	{
		zoom = value;
	}
}
