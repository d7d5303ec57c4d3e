// Stand-in for the host API this code plugs into: no registry here serves it, so this small
// replacement holds only what this project calls or overrides, written from its callers.
package net.runelite.api;

public enum FriendsChatRank
{
	UNRANKED(-1),
	FRIEND(0),
	MEMBER(1),
	MODERATOR(2),
	OWNER(3);

	private final int value;

	FriendsChatRank(int value)
	{
		this.value = value;
	}

	/**
	 * The rank with that id, or null for an unknown id.
	 */
	public static FriendsChatRank valueOf(int value)
	{
		for (FriendsChatRank rank : values())
		{
			if (rank.value == value)
			{
				return rank;
			}
		}
		return null;
	}
}
