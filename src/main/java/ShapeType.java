/**
 * The shape of a placed object. id is stored encoded; readers multiply by -24401865.
 */
public final class ShapeType
{
	static final ShapeType WALL_PAIR = new ShapeType(2);
	static final ShapeType ORNAMENT_SIDE = new ShapeType(4);
	static final ShapeType ORNAMENT_SIDE_OFFSET = new ShapeType(5);
	static final ShapeType ORNAMENT_DIAGONAL_OUT = new ShapeType(6);
	static final ShapeType ORNAMENT_DIAGONAL_IN = new ShapeType(7);
	static final ShapeType ORNAMENT_DIAGONAL_BOTH = new ShapeType(8);
	static final ShapeType CENTRE = new ShapeType(10);
	static final ShapeType CENTRE_DIAGONAL = new ShapeType(11);

	final int id;

	ShapeType(int id)
	{
		this.id = id * 1793887623;
	}
}
