import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;

/**
 * Does the caller's part: sets up the state the library's classes read, then uses each area
 * once and prints what comes back.
 */
public class Example
{
	public static void main(String[] args)
	{
		// Menu: one row written and read back through MenuEntry.
		MenuEntry entry = new MenuEntryImpl(new MenuStore(true), 0)
			.setOption("Talk-to").setTarget("Guide").setType(MenuAction.NPC_FIRST_OPTION).setIdentifier(5);
		entry.setDeprioritized(true);
		System.out.println("menu: " + entry);

		// Friends: the one on this world sorts first.
		client.setCurrentWorld(301);
		Social.lists.friendList.add("Alice");
		Social.lists.ignoreList.add("Mallory");
		FriendEntry far = new FriendEntry();
		far.set("Bob", 302, 0, 1);
		FriendEntry near = new FriendEntry();
		near.set("Alice", 301, 0, 2);
		List<FriendEntry> friends = new ArrayList<>(List.of(far, near));
		Collections.sort(friends);
		System.out.println("friends: " + friends.get(0).name + ", " + friends.get(1).name);

		// Friends chat: a member's friend and ignore status and rank.
		ChatMember member = new ChatMember();
		member.set("Alice", 301, 3, 0);
		System.out.println("chat member Alice: friend " + member.isFriend() + ", ignored " + member.isIgnoredFlag() + ", rank " + member.getRank());

		// Text input: "hi" typed, then Enter submits.
		KeyFilter filter = new KeyFilter();
		filter.acceptedKeys.add(84);
		filter.consumedKeys.add(84);
		for (char ch : "hi".toCharArray())
		{
			filter.acceptedChars.add(ch);
			filter.consumedChars.add(ch);
		}
		TextEditor editor = new TextEditor("", 1, false, 1);
		KeyInputHandler input = new KeyInputHandler();
		input.setSession(new FocusTarget(new TargetBinding("on-focus", "on-submit", null), editor, filter), 0);
		input.handleTypedChar('h', -1509347135);
		input.handleTypedChar('i', -1509347135);
		System.out.println("typed: \"" + editor.text + "\"");
		input.handleKeyDown(84);
		for (ScriptEvent event : client.eventQueue.events)
		{
			System.out.println("queued event: " + event.action);
		}

		// Texture: a 64 x 64 image storing only a 2 x 1 rectangle, loaded then scrolled.
		Archive archive = new Archive();
		archive.files.put(7, new byte[] { 0, 64, 0, 64, 0, 0, 0, 0, 0, 2, 0, 1, 2, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, 0, 1 });
		IndexedTexture texture = new IndexedTexture(new ByteReader(new byte[] { 0, 7, 0, 64, 0, 4, 1 }));
		System.out.println("texture loaded: " + texture.loadPixels(1.0, 64, archive) + ", pixel 0 = " + Integer.toHexString(texture.getPixels()[0]));
		texture.rotatePixels(1);
		System.out.println("scrolled one cycle, pixel 0 = " + Integer.toHexString(texture.getPixels()[0]));

		// Scene: a wall of object 42 given an animation.
		Scene scene = new Scene(1, 4, 4);
		scene.walls[0][1][1] = new WallPiece(42L << 17, "wall model", null);
		SceneView.current = new SceneView(scene);
		boolean placed = FlaggedValue.placeObject(0, 1, 1, 0, 1, 0, 99, (short) 0);
		DynamicModel model = (DynamicModel) scene.walls[0][1][1].primary;
		System.out.println("wall animated: " + placed + ", object " + model.id + ", animation " + model.animationId + ", wraps " + model.previous);

		System.out.println("plural: 3 " + new PluralForm("coin", "coins").pick(3, false));
		System.out.println("rotation: ROTATION_90 turns " + Rotation.ROTATION_90.getQuarterTurns() + " quarter(s)");
	}
}
