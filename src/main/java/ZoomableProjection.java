/**
 * A projection whose scale follows the zoom.
 */
public class ZoomableProjection
{
	double zoom = 1.0;

	void setZoom(double zoom)
	{
		this.zoom = zoom;
	}
}
