/**
 * The objects on each tile, by plane, x and y, and a pair of values queued to be applied.
 */
public class Scene
{
	final WallPiece[][][] walls;

	final WallOrnament[][][] ornaments;

	final PlacedObject[][][] placed;

	final FloorPiece[][][] floors;

	boolean hasQueued;

	int queuedFirst;

	int queuedSecond;

	int appliedFirst;

	int appliedSecond;

	Scene(int planes, int width, int height)
	{
		walls = new WallPiece[planes][width][height];
		ornaments = new WallOrnament[planes][width][height];
		placed = new PlacedObject[planes][width][height];
		floors = new FloorPiece[planes][width][height];
	}

	FloorPiece findFloor(int plane, int x, int y)
	{
		return floors[plane][x][y];
	}

	/**
	 * The lower bound of bounds, given as { min, max }.
	 */
	static int minOf(int[] bounds)
	{
		return bounds[0];
	}

	static int maxOf(int[] bounds)
	{
		return bounds[1];
	}

	/**
	 * Hook run before an object is placed; this code attaches nothing to it.
	 */
	static void beforePlace(int plane, int x, int y, int shape, int orientation, int kind, int animationId)
	{
	}

	/**
	 * Hook run after an object is placed; this code attaches nothing to it.
	 */
	static void afterPlace(int plane, int x, int y, int shape, int orientation, int kind, int animationId)
	{
	}
}
