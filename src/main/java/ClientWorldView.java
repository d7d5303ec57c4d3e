import java.util.HashMap;
import java.util.Map;

/**
 * One world view, with the NPCs and players in it by index.
 */
public class ClientWorldView
{
	static final Map<Integer, ClientWorldView> views = new HashMap<>();

	final IndexedTable<GameNpc> npcs = new IndexedTable<>();

	final IndexedTable<GamePlayer> players = new IndexedTable<>();

	/**
	 * The world view with that id, or null.
	 */
	static ClientWorldView forId(int id)
	{
		return views.get(id);
	}
}
