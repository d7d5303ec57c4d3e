/*
 * Gives a MenuEntry view of one slot in a MenuStore. The view keeps only the store and an index,
 * and each getter and setter reads or writes the store's parallel arrays at that index, so two
 * views of the same slot see each other's writes. The interface setX methods call withX methods,
 * which write the slot and return this for chaining. The deprioritized flag is stored inside the
 * type value: raw values of 2000 or more are deprioritized, getType removes that offset, and
 * withType and setDeprioritized keep it. The npc, player and widget lookups resolve the entry's
 * identifier and params through ClientWorldView and GameClient.instance.
 */
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.runelite.api.Actor;
import net.runelite.api.Menu;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.widgets.Widget;

public class MenuEntryImpl implements MenuEntry
{
	/**
	 * Shared backing arrays; the entry holds no copies of its own data.
	 */
	public final MenuStore store;

	/**
	 * Slot in the store's arrays; it is public and mutable, so changing it points every accessor
	 * at a different slot.
	 */
	public int index;

	/**
	 * Stored on this view rather than in the store, so other views of the same slot do not share
	 * it, and equals and hashCode ignore it.
	 */
	public Consumer clickHandler;

	@Override
	@Nullable
	public NPC getNpc()
	{
		// Only npc-targeting types carry an npc index. The low 24 bits of the identifier select it
		// in this entry's world view, so identifier 0x1000005 gives index 5.
		switch (getType())
		{
			case ITEM_USE_ON_NPC:
			case WIDGET_TARGET_ON_NPC:
			case NPC_FIRST_OPTION:
			case NPC_SECOND_OPTION:
			case NPC_THIRD_OPTION:
			case NPC_FOURTH_OPTION:
			case NPC_FIFTH_OPTION:
			case EXAMINE_NPC:
				int id = getIdentifier();
				ClientWorldView wv = getWorldView();
				return wv == null ? null : wv.npcs.byIndex(id & 0xffffff);
		}

		return null;
	}

	@Override
	public boolean isDeprioritized()
	{
		// Raw 2023 means type 23 with the deprioritized flag set.
		return store.types[index] >= 2000;
	}

	public MenuEntryImpl withParam0(int param0)
	{
		store.param0s[index] = param0;
		return this;
	}

	@Override
	public MenuEntry setParam0(int param0)
	{
		return this.withParam0(param0);
	}

	@Override
	public Menu getSubMenu()
	{
		return getSubMenuStore();
	}

	@Override
	public int hashCode()
	{
		// Uses the same fields as equals and reads them from the store slot, so the hash changes
		// whenever the slot is written; an entry used as a hash key must not be changed while it
		// is stored.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getIdentifier();
		result = result * PRIME + this.getParam0();
		result = result * PRIME + this.getParam1();
		result = result * PRIME + this.getItemId();
		result = result * PRIME + (this.isForceLeftClick() ? 79 : 97);
		result = result * PRIME + this.getWorldViewId();
		result = result * PRIME + (this.isDeprioritized() ? 79 : 97);
		final Object option = this.getOption();
		result = result * PRIME + (option == null ? 43 : option.hashCode());
		final Object target = this.getTarget();
		result = result * PRIME + (target == null ? 43 : target.hashCode());
		final Object type = this.getType();
		result = result * PRIME + (type == null ? 43 : type.hashCode());
		return result;
	}

	@Override
	public int getItemOp()
	{
		// Maps the action id of an entry on widget 149:0 to an item op index
		MenuAction type = getType();
		// Only widget-op types aimed at the packed widget can be item ops; every other case falls
		// through to -1.
		if (type == MenuAction.CC_OP || type == MenuAction.CC_OP_LOW_PRIORITY || type == MenuAction.RUNELITE_WIDGET)
		{
			int actionId = store.identifiers[index];
			int param1 = store.param1s[index];
			// param0 holds the child index within that widget.
			int childId = store.param0s[index];

			// packed widget id: group 149, child 0
			if (param1 == 9764864)
			{
				// Action 1 returns the item's shift-click action index plus one, so index 0
				// becomes op 1, and falls through to -1 if any lookup fails. Actions 2, 3 and 4
				// map to ops 1 to 3, and 6 and 7 map to ops 4 and 5. Action 5 and any other id
				// give -1.
				switch (actionId)
				{
					case 1:
						Widget w = GameClient.instance.widgetById(param1);
						// A childId of -1 means no child, so there is no item to look up.
						if (w != null && childId != -1)
						{
							Widget child = w.getChild(childId);
							if (child != null && child.getItemId() > -1)
							{
								int shiftClickIndex = GameClient.instance.itemDefinition(child.getItemId()).getShiftClickActionIndex();
								if (shiftClickIndex >= 0)
								{
									return shiftClickIndex + 1;
								}
							}
						}
						break;
					case 2:
						return 1;
					case 3:
						return 2;
					case 4:
						return 3;
					case 6:
						return 4;
					case 7:
						return 5;
				}
			}
		}

		return -1;
	}

	public MenuEntryImpl withParam1(int param1)
	{
		store.param1s[index] = param1;
		return this;
	}

	@Override
	public Widget getWidget()
	{
		// param1 is the widget id and param0 a child index. A negative param0 returns the parent
		// widget itself, and a child that is not found gives null.
		switch (getType())
		{
			case WIDGET_TARGET:
			case WIDGET_TARGET_ON_WIDGET:
			case WIDGET_CONTINUE:
			case CC_OP:
			case CC_OP_LOW_PRIORITY:
			case RUNELITE_WIDGET:
				final int param1 = getParam1();
				final int param0 = getParam0();
				Widget widget = GameClient.instance.widgetById(param1);
				if (widget != null && param0 > -1)
				{
					widget = widget.getChild(param0);
				}
				return widget;
		}

		return null;
	}

	@Override
	public String toString()
	{
		return "MenuEntryImpl(getOption=" + this.getOption() + ", getTarget=" + this.getTarget() + ", getIdentifier=" + this.getIdentifier() + ", getType=" + this.getType() + ", getParam0=" + this.getParam0() + ", getParam1=" + this.getParam1() + ", getItemId=" + this.getItemId() + ", isForceLeftClick=" + this.isForceLeftClick() + ", getWorldViewId=" + this.getWorldViewId() + ", isDeprioritized=" + this.isDeprioritized() + ")";
	}

	@Override
	public MenuEntry setWorldViewId(int worldViewId)
	{
		return this.withWorldViewId(worldViewId);
	}

	@Override
	public MenuEntry onClick(Consumer clicked)
	{
		return this.withOnClick(clicked);
	}

	public MenuEntryImpl withOption(String option)
	{
		store.options[index] = option;
		return this;
	}

	public MenuStore getSubMenuStore()
	{
		return store.subMenus[index];
	}

	/**
	 * Resolved on each call from the stored world-view id; getNpc and getPlayer check the result
	 * for null.
	 */
	public ClientWorldView getWorldView()
	{
		return ClientWorldView.forId(getWorldViewId());
	}

	public MenuEntryImpl withItemId(int itemId)
	{
		store.itemIds[index] = itemId;
		return this;
	}

	public boolean canEqual(final Object other)
	{
		return other instanceof MenuEntryImpl;
	}

	@Override
	public MenuEntry setForceLeftClick(boolean forceLeftClick)
	{
		return this.withForceLeftClick(forceLeftClick);
	}

	@Override
	public int getWorldViewId()
	{
		return store.worldViewIds[index];
	}

	@Override
	public MenuEntry setIdentifier(int identifier)
	{
		return this.withIdentifier(identifier);
	}

	public MenuEntryImpl withForceLeftClick(boolean forceLeftClick)
	{
		store.forceLeftClicks[index] = forceLeftClick;
		return this;
	}

	@Override
	public int getParam0()
	{
		return store.param0s[index];
	}

	@Override
	public MenuEntry setOption(String option)
	{
		return this.withOption(option);
	}

	@Override
	public MenuAction getType()
	{
		// Removes the deprioritize offset before the lookup so the real action is returned: raw
		// 2009 becomes MenuAction.of(9).
		int type = store.types[index];
		if (type >= 2000)
		{
			type -= 2000;
		}
		return MenuAction.of(type);
	}

	@Override
	public int getItemId()
	{
		return store.itemIds[index];
	}

	@Override
	public int getParam1()
	{
		return store.param1s[index];
	}

	public MenuEntryImpl withTarget(String target)
	{
		store.targets[index] = target;
		return this;
	}

	@Override
	public MenuEntry setDeprioritized(boolean deprioritize)
	{
		// The guards make this idempotent: setting true twice adds the offset only once, and
		// clearing an unflagged type leaves it unchanged.
		if (deprioritize)
		{
			if (store.types[index] < 2000)
			{
				store.types[index] += 2000;
			}
		}
		else
		{
			if (store.types[index] >= 2000)
			{
				store.types[index] -= 2000;
			}
		}
		return this;
	}

	@Override
	public boolean isItemOp()
	{
		MenuAction type = getType();
		// This accepts the same ids as getItemOp. It returns true for action 1 even when getItemOp
		// would return -1 because the child or its shift-click index is missing.
		if (type == MenuAction.CC_OP || type == MenuAction.CC_OP_LOW_PRIORITY || type == MenuAction.RUNELITE_WIDGET)
		{
			int actionId = store.identifiers[index];
			int param1 = store.param1s[index];

			// packed widget id: group 149, child 0
			if (param1 == 9764864)
			{
				switch (actionId)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 6:
					case 7:
						return true;
				}
			}
		}

		return false;
	}

	@Override
	public MenuEntry setTarget(String target)
	{
		return this.withTarget(target);
	}

	@Override
	public void deleteSubMenu()
	{
		store.subMenus[index] = null;
	}

	@Override
	@Nullable
	public Player getPlayer()
	{
		int id = getIdentifier();
		switch (getType())
		{
			case WALK:
				// WALK identifiers are one above the player index, so identifier 6 selects player
				// 5.
				id--;
				//fallthrough
			case ITEM_USE_ON_PLAYER:
			case WIDGET_TARGET_ON_PLAYER:
			case PLAYER_FIRST_OPTION:
			case PLAYER_SECOND_OPTION:
			case PLAYER_THIRD_OPTION:
			case PLAYER_FOURTH_OPTION:
			case PLAYER_FIFTH_OPTION:
			case PLAYER_SIXTH_OPTION:
			case PLAYER_SEVENTH_OPTION:
			case PLAYER_EIGHTH_OPTION:
			case RUNELITE_PLAYER:
				ClientWorldView wv = getWorldView();
				return wv == null ? null : wv.players.byIndex(id & 0xffffff);
		}

		return null;
	}

	@Override
	public String getOption()
	{
		return store.options[index];
	}

	@Override
	public Menu createSubMenu()
	{
		// Replaces any sub-menu already in this slot with a new empty store.
		store.subMenus[index] = new MenuStore(false);
		return store.subMenus[index];
	}

	@Override
	public MenuEntry setItemId(int itemId)
	{
		return this.withItemId(itemId);
	}

	public MenuEntryImpl withIdentifier(int identifier)
	{
		store.identifiers[index] = identifier;
		return this;
	}

	@Override
	public String getTarget()
	{
		return store.targets[index];
	}

	public MenuEntryImpl withType(MenuAction type)
	{
		// Keeps the deprioritize flag when the type changes: a flagged slot holding raw 2003 that
		// is set to type 9 stores 2009.
		int oldType = store.types[index];
		int newType = type.getId();
		if (oldType >= 2000)
		{
			newType += 2000;
		}
		store.types[index] = newType;
		return this;
	}

	public MenuEntryImpl withOnClick(final Consumer c)
	{
		this.clickHandler = c;
		return this;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof MenuEntryImpl))
		{
			return false;
		}
		final MenuEntryImpl other = (MenuEntryImpl) o;
		// Compares stored values, not store identity, so entries in different stores or slots that
		// hold equal data are equal.
		if (!other.canEqual(this))
		{
			return false;
		}
		if (this.getIdentifier() != other.getIdentifier())
		{
			return false;
		}
		if (this.getParam0() != other.getParam0())
		{
			return false;
		}
		if (this.getParam1() != other.getParam1())
		{
			return false;
		}
		if (this.getItemId() != other.getItemId())
		{
			return false;
		}
		if (this.isForceLeftClick() != other.isForceLeftClick())
		{
			return false;
		}
		if (this.getWorldViewId() != other.getWorldViewId())
		{
			return false;
		}
		if (this.isDeprioritized() != other.isDeprioritized())
		{
			return false;
		}
		final Object thisOption = this.getOption();
		final Object otherOption = other.getOption();
		if (thisOption == null ? otherOption != null : !thisOption.equals(otherOption))
		{
			return false;
		}
		final Object thisTarget = this.getTarget();
		final Object otherTarget = other.getTarget();
		if (thisTarget == null ? otherTarget != null : !thisTarget.equals(otherTarget))
		{
			return false;
		}
		// Compares decoded types; the deprioritized flag is checked separately above.
		final Object thisType = this.getType();
		final Object otherType = other.getType();
		if (thisType == null ? otherType != null : !thisType.equals(otherType))
		{
			return false;
		}
		return true;
	}

	@Override
	public MenuEntry setParam1(int param1)
	{
		return this.withParam1(param1);
	}

	@Override
	public Consumer onClick()
	{
		return clickHandler;
	}

	/**
	 * Marks a selection as empty: option index, type and param0 become -1, and param1 becomes 0.
	 */
	public static void resetEntry(MenuSelection selection)
	{
		selection.optionIndex = -1;
		selection.type = -1;
		selection.param0 = -1;
		selection.param1 = 0;
	}

	@Override
	@Nullable
	public Actor getActor()
	{
		// An npc takes precedence; the player is looked up only when no npc resolves.
		NPC npc = getNpc();
		if (npc != null)
		{
			return npc;
		}

		return getPlayer();
	}

	@Override
	public MenuEntry setType(MenuAction type)
	{
		return this.withType(type);
	}

	public MenuEntryImpl withWorldViewId(int worldViewId)
	{
		store.worldViewIds[index] = worldViewId;
		return this;
	}

	@Override
	public int getIdentifier()
	{
		return store.identifiers[index];
	}

	@Override
	public boolean isForceLeftClick()
	{
		return store.forceLeftClicks[index];
	}

	/**
	 * The index is not checked against the store's array lengths, so an out-of-range index fails
	 * on the first access.
	 */
	public MenuEntryImpl(MenuStore store, int index)
	{
		this.store = store;
		this.index = index;
	}
}
