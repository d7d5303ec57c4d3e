/**
 * Binds script actions to the target they run against.
 */
public class ActionResolver
{
	final FocusTarget target;

	final Object action;

	ActionResolver(FocusTarget target, Object action)
	{
		this.target = target;
		this.action = action;
	}

	static ActionResolver forTarget(FocusTarget target, int check)
	{
		return new ActionResolver(target, null);
	}

	/**
	 * The action bound to this resolver's target.
	 */
	ActionResolver resolve(Object action, int check)
	{
		return new ActionResolver(target, action);
	}
}
