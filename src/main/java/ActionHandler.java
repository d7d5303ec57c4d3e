/**
 * <p>
 * Handles an action from the given source.
 * </p>
 */
public interface ActionHandler
{
	void handle(ActionSource source, int group, int child, int p0, int p1, int p2, int op, int opcode);

	/**
	 * <p>
	 * Returns the target held by the given holder.
	 * </p>
	 */
	static ActionTarget getTarget(TargetHolder holder)
	{
		// Returns the holder's field directly, with no lookup or copy.
		return holder.target;
	}
}
