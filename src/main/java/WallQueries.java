public final class WallQueries
{
	/**
	 * The wall on the tile, or null.
	 */
	static WallPiece findWall(Scene scene, int plane, int x, int y)
	{
		return scene.walls[plane][x][y];
	}
}
