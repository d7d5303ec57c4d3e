/**
 * What an action is done to.
 */
public class ActionTarget
{
}
