/**
 * Keeps scores by key; it owns the comparator that orders them.
 */
public class ScoreRegistry
{
}
