/**
 * A buffer drawn to; what fills it belongs to the renderer, which this code does not hold.
 */
public class Surface
{
}
