// Stand-in for the host API this code plugs into: no registry here serves it, so this small
// replacement holds only what this project calls or overrides, written from its callers.
// The ids are this replacement's own; each is below 2000, the deprioritized offset.
package net.runelite.api;

public enum MenuAction
{
	WALK(1),
	ITEM_USE_ON_NPC(2),
	WIDGET_TARGET_ON_NPC(3),
	NPC_FIRST_OPTION(4),
	NPC_SECOND_OPTION(5),
	NPC_THIRD_OPTION(6),
	NPC_FOURTH_OPTION(7),
	NPC_FIFTH_OPTION(8),
	EXAMINE_NPC(9),
	ITEM_USE_ON_PLAYER(10),
	WIDGET_TARGET_ON_PLAYER(11),
	PLAYER_FIRST_OPTION(12),
	PLAYER_SECOND_OPTION(13),
	PLAYER_THIRD_OPTION(14),
	PLAYER_FOURTH_OPTION(15),
	PLAYER_FIFTH_OPTION(16),
	PLAYER_SIXTH_OPTION(17),
	PLAYER_SEVENTH_OPTION(18),
	PLAYER_EIGHTH_OPTION(19),
	WIDGET_TARGET(20),
	WIDGET_TARGET_ON_WIDGET(21),
	WIDGET_CONTINUE(22),
	CC_OP(23),
	CC_OP_LOW_PRIORITY(24),
	RUNELITE_WIDGET(25),
	RUNELITE_PLAYER(26);

	private final int id;

	MenuAction(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * The action with that id, or null for an unknown id.
	 */
	public static MenuAction of(int id)
	{
		for (MenuAction action : values())
		{
			if (action.id == id)
			{
				return action;
			}
		}
		return null;
	}
}
