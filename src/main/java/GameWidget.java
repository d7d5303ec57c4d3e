import net.runelite.api.widgets.Widget;

/**
 * An interface widget: the item it shows (-1 for none) and its children by index.
 */
public class GameWidget implements Widget
{
	int itemId = -1;

	GameWidget[] children = new GameWidget[0];

	@Override
	public Widget getChild(int index)
	{
		return index < children.length ? children[index] : null;
	}

	@Override
	public int getItemId()
	{
		return itemId;
	}
}
