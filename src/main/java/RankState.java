/**
 * A cached yes/no answer; UNSET until it is looked up.
 */
public enum RankState
{
	UNSET,
	YES,
	NO
}
