/**
 * What the client knows of an item kind; shiftClickActionIndex is the op a shift-click runs, or
 * -1 for none.
 */
public class ItemDefinition
{
	int shiftClickActionIndex = -1;

	int getShiftClickActionIndex()
	{
		return shiftClickActionIndex;
	}
}
