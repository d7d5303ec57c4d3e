/**
 * A layer of the heads-up display; root is the top one.
 */
public class HudLayer
{
	static final HudLayer root = new HudLayer();

	double zoom = 1.0;

	void setZoom(double zoom)
	{
		this.zoom = zoom;
	}
}
