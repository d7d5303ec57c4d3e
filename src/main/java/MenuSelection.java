/**
 * The menu option picked; MenuEntryImpl.resetEntry empties it.
 */
public class MenuSelection
{
	int optionIndex;

	int type;

	int param0;

	int param1;
}
