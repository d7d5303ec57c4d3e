/**
 * Models kept between frames; what fills it belongs to the renderer, which this code does not
 * hold.
 */
public class RenderCache
{
}
