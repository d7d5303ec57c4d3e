/**
 * A drawing context and the surface it draws to.
 */
public class Context
{
	final Surface surface;

	Context(Surface surface)
	{
		this.surface = surface;
	}
}
