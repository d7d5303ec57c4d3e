import java.util.ArrayList;
import java.util.List;

/**
 * Script events waiting to run, in the order they were queued.
 */
public class ScriptEventQueue
{
	final List<ScriptEvent> events = new ArrayList<>();

	void enqueue(ScriptEvent event, byte check)
	{
		events.add(event);
	}
}
