/**
 * Which layer of a tile an object is placed in. id is stored encoded; readers multiply by
 * 318485039.
 */
public final class PlacementKind
{
	static final PlacementKind WALL = new PlacementKind(0);
	static final PlacementKind WALL_ORNAMENT = new PlacementKind(1);
	static final PlacementKind PLACED = new PlacementKind(2);
	static final PlacementKind FLOOR = new PlacementKind(3);

	final int id;

	PlacementKind(int id)
	{
		this.id = id * -657140529;
	}
}
