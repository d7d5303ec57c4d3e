/**
 * Where an action comes from.
 */
public class ActionSource
{
}
