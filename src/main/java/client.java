/**
 * The client's global state. currentWorld is stored encoded; readers multiply by 1824571895.
 */
public final class client
{
	static int currentWorld;

	/**
	 * The lowest and highest value in view, as { min, max }.
	 */
	static int[] viewBounds = { 0, 0 };

	static final ScriptEventQueue eventQueue = new ScriptEventQueue();

	static final TaskQueue taskQueue = new TaskQueue();

	static void setCurrentWorld(int world)
	{
		currentWorld = world * -1532866617;
	}
}
