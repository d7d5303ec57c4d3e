import java.awt.Canvas;

/**
 * Hosts the canvas the client draws on.
 */
public class CanvasHost
{
	final Canvas canvas;

	CanvasHost(Canvas canvas)
	{
		this.canvas = canvas;
	}
}
