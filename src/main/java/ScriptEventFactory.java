/**
 * Copies a resolved action and its target into a new ScriptEvent; the check argument is ignored.
 */
public final class ScriptEventFactory
{
	static ScriptEvent create(ActionResolver resolved, int check)
	{
		return new ScriptEvent(resolved.action, resolved.target);
	}
}
