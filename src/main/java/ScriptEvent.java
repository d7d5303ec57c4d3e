/**
 * A script action to run, with the target it was resolved against.
 */
public class ScriptEvent
{
	final Object action;

	final FocusTarget target;

	ScriptEvent(Object action, FocusTarget target)
	{
		this.action = action;
		this.target = target;
	}
}
