/**
 * The base of every image the client draws.
 */
public class SpriteBase
{
}
