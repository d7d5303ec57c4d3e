public final class PlacedQueries
{
	/**
	 * The object placed on the tile, or null.
	 */
	static PlacedObject findPlaced(Scene scene, int plane, int x, int y)
	{
		return scene.placed[plane][x][y];
	}
}
