/**
 * The menu option picked, or -1 fields when none is.
 */
public class MenuSelection
{
	int optionIndex;

	int type;

	int param0;

	int param1;
}
