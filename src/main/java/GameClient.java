import java.util.HashMap;
import java.util.Map;

import net.runelite.api.widgets.Widget;

/**
 * The loaded interface widgets, by packed id (group << 16 | child), and item definitions, by
 * item id.
 */
public class GameClient
{
	static GameClient instance = new GameClient();

	final Map<Integer, GameWidget> widgets = new HashMap<>();

	final Map<Integer, ItemDefinition> items = new HashMap<>();

	Widget widgetById(int packedId)
	{
		return widgets.get(packedId);
	}

	ItemDefinition itemDefinition(int itemId)
	{
		return items.get(itemId);
	}
}
