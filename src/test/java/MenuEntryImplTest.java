/*
 * Checks MenuEntryImpl as a view onto one row of a MenuStore: its setters write the store's
 * parallel arrays, and equality, hash, text form, deprioritizing, item-op lookup, widget and actor
 * lookup, sub-menus and click handlers all work from that row. resetState installs a fresh
 * GameClient and clears ClientWorldView.views, so each test starts from the same lookup tables.
 * The GameClient's inventory widget has a child at index 2 holding item 4151, whose definition has
 * shift-click index 2.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.function.Consumer;

import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuEntryImplTest
{
	/**
	 * Widget id passed as param1 by the item-op and widget tests.
	 */
	private static final int INVENTORY = 9764864;

	private GameWidget inventory;

	private GameWidget slot;

	@BeforeEach
	void resetState()
	{
		GameClient.instance = new GameClient();
		ClientWorldView.views.clear();
		slot = new GameWidget();
		slot.itemId = 4151;
		inventory = new GameWidget();
		inventory.children = new GameWidget[] { new GameWidget(), new GameWidget(), slot };
		GameClient.instance.widgets.put(INVENTORY, inventory);
		ItemDefinition item = new ItemDefinition();
		item.shiftClickActionIndex = 2;
		GameClient.instance.items.put(4151, item);
	}

	private static MenuEntry fill(MenuEntry e)
	{
		// Gives each field a distinct value, so every store array can be checked; NPC_FIRST_OPTION
		// is stored as type 4.
		return e.setOption("Talk-to").setTarget("Guide").setIdentifier(5).setType(MenuAction.NPC_FIRST_OPTION)
			.setParam0(6).setParam1(7).setItemId(8).setForceLeftClick(true).setWorldViewId(9);
	}

	@Test
	void entriesReadAndWriteTheirStoreRow()
	{
		MenuStore store = new MenuStore(true);
		MenuEntry a = fill(new MenuEntryImpl(store, 3));
		// b is a second view on the same row 3, so it reads a's values without being filled.
		MenuEntry b = new MenuEntryImpl(store, 3);
		assertEquals("Talk-to", store.options[3]);
		assertEquals("Guide", store.targets[3]);
		assertArrayEquals(new int[] { 5, 4, 6, 7, 8, 9 }, new int[] { store.identifiers[3], store.types[3],
			store.param0s[3], store.param1s[3], store.itemIds[3], store.worldViewIds[3] });
		assertTrue(store.forceLeftClicks[3]);
		// The text form depends only on the row's values: a fresh store at row 0 filled the same
		// way prints the same.
		assertEquals(a.toString(), fill(new MenuEntryImpl(new MenuStore(true), 0)).toString());
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		// Writing through b changes the shared row, so a's target reads "Hans" too.
		b.setTarget("Hans");
		assertArrayEquals(new Object[] { "Talk-to", "Hans", 5, MenuAction.NPC_FIRST_OPTION, 6, 7, 8, true, 9 },
			new Object[] { b.getOption(), a.getTarget(), b.getIdentifier(), b.getType(), b.getParam0(), b.getParam1(),
				b.getItemId(), b.isForceLeftClick(), b.getWorldViewId() });
		MenuEntry c = fill(new MenuEntryImpl(new MenuStore(true), 0));
		// c matches a except for the target, so they differ until c's target is also set.
		assertNotEquals(a, c);
		assertTrue(a.toString().contains("getTarget=Hans"));
		c.setTarget("Hans");
		assertEquals(a, c);
		assertEquals(a.hashCode(), c.hashCode());
		c.setDeprioritized(true);
		// Deprioritizing changes the stored type, and equality sees it.
		assertNotEquals(a, c);
	}

	@Test
	void deprioritizingAddsOrRemoves2000Once()
	{
		MenuStore store = new MenuStore(true);
		MenuEntry e = new MenuEntryImpl(store, 0).setType(MenuAction.of(9));
		// Deprioritizing adds 2000 to the stored type once, so 9 becomes 2009 and a second call
		// changes nothing; getType still reports action 9, and setType keeps the offset, storing 4
		// as 2004.
		e.setDeprioritized(true).setDeprioritized(true);
		assertEquals(2009, store.types[0]);
		assertTrue(e.isDeprioritized());
		assertEquals(MenuAction.of(9), e.getType());
		e.setType(MenuAction.of(4));
		assertEquals(2004, store.types[0]);
		// Undeprioritizing removes the 2000 once, even when called twice.
		e.setDeprioritized(false).setDeprioritized(false);
		assertEquals(4, store.types[0]);
		assertFalse(e.isDeprioritized());
	}

	@Test
	void inventoryIdentifiersMapToItemOps()
	{
		// Identifier to item op for the slot at param0 2: 1→3, 2→1, 3→2, 4→3, 6→4, 7→5, while 5
		// and 8 give -1, meaning no item op; the same table holds for all three types.
		Map<Integer, Integer> ops = Map.of(1, 3, 2, 1, 3, 2, 4, 3, 6, 4, 7, 5, 5, -1, 8, -1);
		for (MenuAction type : new MenuAction[] { MenuAction.CC_OP, MenuAction.CC_OP_LOW_PRIORITY, MenuAction.RUNELITE_WIDGET })
		{
			for (Map.Entry<Integer, Integer> op : ops.entrySet())
			{
				MenuEntry e = new MenuEntryImpl(new MenuStore(true), 0).setType(type).setParam1(INVENTORY).setParam0(2)
					.setIdentifier(op.getKey());
				assertEquals(op.getValue(), e.getItemOp(), type + " " + op.getKey());
				assertEquals(op.getValue() != -1, e.isItemOp(), type + " " + op.getKey());
			}
		}
	}

	@Test
	void itemOpsNeedAnInventoryOpAndAShiftClickIndex()
	{
		// WIDGET_TARGET gives no item op even on the right slot.
		MenuEntry e = new MenuEntryImpl(new MenuStore(true), 0).setType(MenuAction.WIDGET_TARGET).setParam1(INVENTORY)
			.setParam0(2).setIdentifier(2);
		assertEquals(-1, e.getItemOp());
		assertFalse(e.isItemOp());
		// A different param1 widget gives -1 too.
		e.setType(MenuAction.CC_OP).setParam1(INVENTORY + 1);
		assertEquals(-1, e.getItemOp());
		assertFalse(e.isItemOp());
		// param0 -1 and child 1, which has no item id set here, give no op.
		e.setParam1(INVENTORY).setIdentifier(1).setParam0(-1);
		assertEquals(-1, e.getItemOp());
		e.setParam0(1);
		assertEquals(-1, e.getItemOp());
		e.setParam0(2);
		// With shiftClickActionIndex -1 for item 4151, identifier 1 gives no op even on the right
		// slot.
		GameClient.instance.items.get(4151).shiftClickActionIndex = -1;
		assertEquals(-1, e.getItemOp());
	}

	@Test
	void widgetIsTheParam1WidgetOrItsParam0Child()
	{
		MenuEntry e = new MenuEntryImpl(new MenuStore(true), 0).setType(MenuAction.CC_OP).setParam1(INVENTORY).setParam0(2);
		// For CC_OP the widget is param1's widget's child at param0, param0 -1 gives the widget
		// itself, and WALK gives no widget.
		assertSame(slot, e.getWidget());
		assertSame(inventory, e.setParam0(-1).getWidget());
		assertNull(e.setType(MenuAction.WALK).getWidget());
	}

	@Test
	void actorsAreFoundByMaskedIdentifierInTheEntrysWorldView()
	{
		ClientWorldView view = new ClientWorldView();
		GameNpc npc = new GameNpc();
		GamePlayer player = new GamePlayer();
		GamePlayer walker = new GamePlayer();
		view.npcs.entries.put(5, npc);
		view.players.entries.put(5, player);
		view.players.entries.put(4, walker);
		ClientWorldView.views.put(7, view);
		// Identifier 0x1000005 finds the actors stored under 5, and world view 7 picks the view
		// they are looked up in.
		MenuEntry e = new MenuEntryImpl(new MenuStore(true), 0).setWorldViewId(7).setIdentifier(0x1000005)
			.setType(MenuAction.EXAMINE_NPC);
		assertSame(npc, e.getNpc());
		assertNull(e.getPlayer());
		assertSame(npc, e.getActor());
		e.setType(MenuAction.PLAYER_EIGHTH_OPTION);
		assertNull(e.getNpc());
		assertSame(player, e.getPlayer());
		assertSame(player, e.getActor());
		e.setType(MenuAction.WALK);
		// For WALK the same identifier finds the player stored under 4, not 5.
		assertSame(walker, e.getPlayer());
		e.setType(MenuAction.CC_OP);
		assertNull(e.getActor());
		// An unregistered world view, 8, finds no actor.
		e.setType(MenuAction.EXAMINE_NPC).setWorldViewId(8);
		assertNull(e.getNpc());
		assertNull(e.getActor());
	}

	@Test
	void subMenuAndClickHandlerAreKeptForTheRow()
	{
		MenuStore store = new MenuStore(true);
		MenuEntry e = new MenuEntryImpl(store, 2);
		// createSubMenu makes a non-top-level store kept for the row: a new entry on the same
		// store and row sees it, and a second call replaces it.
		MenuStore first = (MenuStore) e.createSubMenu();
		assertFalse(first.topLevel);
		assertSame(first, new MenuEntryImpl(store, 2).getSubMenu());
		MenuStore second = (MenuStore) e.createSubMenu();
		assertNotSame(first, second);
		assertSame(second, e.getSubMenu());
		e.deleteSubMenu();
		assertNull(e.getSubMenu());
		Consumer<MenuEntry> handler = x -> { };
		// onClick(handler) returns the entry for chaining, and onClick() gives back that handler.
		assertSame(e, e.onClick(handler));
		assertSame(handler, e.onClick());
	}

	@Test
	void resetEntryEmptiesTheSelection()
	{
		MenuSelection s = new MenuSelection();
		s.optionIndex = 3;
		s.type = 4;
		s.param0 = 5;
		s.param1 = 6;
		MenuEntryImpl.resetEntry(s);
		// resetEntry sets option index, type and param0 to -1 and param1 to 0.
		assertArrayEquals(new int[] { -1, -1, -1, 0 }, new int[] { s.optionIndex, s.type, s.param0, s.param1 });
	}
}
