import net.runelite.api.Menu;

/**
 * The rows of one menu, one array per column; a MenuEntryImpl is a view of one row.
 */
public class MenuStore implements Menu
{
	static final int CAPACITY = 500;

	/**
	 * False for a sub menu.
	 */
	final boolean topLevel;

	final int[] types = new int[CAPACITY];

	final int[] param0s = new int[CAPACITY];

	final int[] param1s = new int[CAPACITY];

	final int[] identifiers = new int[CAPACITY];

	final int[] itemIds = new int[CAPACITY];

	final int[] worldViewIds = new int[CAPACITY];

	final String[] options = new String[CAPACITY];

	final String[] targets = new String[CAPACITY];

	final boolean[] forceLeftClicks = new boolean[CAPACITY];

	final MenuStore[] subMenus = new MenuStore[CAPACITY];

	MenuStore(boolean topLevel)
	{
		this.topLevel = topLevel;
	}
}
