public final class OrnamentQueries
{
	/**
	 * The wall ornament on the tile, or null.
	 */
	static WallOrnament findOrnament(Scene scene, int plane, int x, int y)
	{
		return scene.ornaments[plane][x][y];
	}
}
