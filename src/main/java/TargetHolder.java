/**
 * Holds one ActionTarget, what an action is done to; it is null until assigned.
 */
public class TargetHolder
{
	ActionTarget target;
}
