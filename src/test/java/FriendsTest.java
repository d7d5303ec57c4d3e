/*
 * Checks friend-list ordering and chat-member status caching against the shared Social lists and
 * the current world held in client. resetState sets world 301 and empties both lists before each
 * test, because that static state outlives a test. friends() builds a fixed nine-entry fixture
 * that the sort test orders and the agreement test crosses pairwise. assertCachedUntilReset runs
 * each ignore or friend query and reset pair through one scripted sequence.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.runelite.api.FriendsChatRank;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FriendsTest
{
	@BeforeEach
	void resetState()
	{
		// The sort puts friends on the current world first, so the expected order in the sort test
		// depends on this value being 301.
		client.setCurrentWorld(301);
		Social.lists.friendList.clear();
		Social.lists.ignoreList.clear();
	}

	/**
	 * set takes name, world, rank id and order; the rank id is 0 here, while the rank test passes
	 * 2 in that slot.
	 */
	private static FriendEntry friend(String name, int world, int order, boolean sticky, boolean flagged)
	{
		FriendEntry f = new FriendEntry();
		f.set(name, world, 0, order);
		f.sticky = sticky;
		f.flagged = flagged;
		return f;
	}

	private static List<FriendEntry> friends()
	{
		return List.of(friend("h", 301, 3, false, true), friend("d", 301, 9, false, false),
			friend("e", 302, 7, true, false), friend("f", 302, 8, false, true), friend("g", 302, 0, false, false),
			friend("a", 303, 1, false, false), friend("i", 0, 0, true, false), friend("c", 0, 5, false, false),
			friend("b", 0, 1, false, false));
	}

	@Test
	void friendsSortByWorldThenStickyThenFlaggedThenOrder()
	{
		List<FriendEntry> sorted = new ArrayList<>(friends());
		// Reversing before sorting keeps a pass from coming only from the fixture already being in
		// order.
		Collections.reverse(sorted);
		Collections.sort(sorted);
		StringBuilder names = new StringBuilder();
		sorted.forEach(f -> names.append(f.name));
		// h and d are on world 301, with flagged h first; on 302 sticky e leads, then flagged f,
		// then g; a is alone on 303; world 0 comes last with sticky i, then c (order 5) before b
		// (order 1), so a higher order comes first.
		assertEquals("hdefgaicb", names.toString());
	}

	@Test
	void everyCompareMethodAgreesWithCompareFull()
	{
		for (FriendEntry x : friends())
		{
			for (FriendEntry y : friends())
			{
				// Thirteen comparison entry points, instance and static; compareGuarded is given
				// guard 0.
				int[] got = { x.compareTo(y), x.compareWith(y), x.compareAgainst(y), x.compareObject(y),
					x.compareContact(y), x.compareEntry(y), x.compareRecord(y), x.compareGuarded(y, 0),
					x.compareMember(y), x.compareByPriority(y), FriendEntry.compareEntries(x, y),
					x.compareByFlags(y), FriendEntry.compareStatic(x, y) };
				for (int k = 0; k < got.length; k++)
				{
					// compareFull with byte 0 is the reference, and the message names both friends
					// and k, so a failure points at one method.
					assertEquals(x.compareFull(y, (byte) 0), got[k], x.name + " vs " + y.name + ", method " + k);
				}
			}
		}
	}

	/**
	 * Alice starts only on the other list, so the query is false; adding her to the watched list
	 * still gives false because the earlier answer is kept; the reset makes it true; clearing the
	 * list afterwards still gives true from the kept answer.
	 */
	private static void assertCachedUntilReset(boolean ignore, Predicate<ChatMember> query, Consumer<ChatMember> reset)
	{
		List<String> list = ignore ? Social.lists.ignoreList : Social.lists.friendList;
		List<String> other = ignore ? Social.lists.friendList : Social.lists.ignoreList;
		list.clear();
		other.clear();
		other.add("Alice");
		ChatMember m = new ChatMember();
		m.set("Alice", 301, 0, 0);
		assertFalse(query.test(m));
		list.add("Alice");
		assertFalse(query.test(m));
		reset.accept(m);
		assertTrue(query.test(m));
		list.clear();
		assertTrue(query.test(m));
	}

	@Test
	void ignoreAndFriendStatusAreCachedUntilReset()
	{
		// Each line pairs one query with one reset, and each pair must show the same
		// cache-until-reset behaviour.
		assertCachedUntilReset(true, m -> m.isIgnored(0), m -> m.clearIgnored(0));
		assertCachedUntilReset(true, ChatMember::isIgnoredFlag, ChatMember::resetIgnored);
		assertCachedUntilReset(true, ChatMember::isIgnoredStatic, ChatMember::resetIgnoredB);
		assertCachedUntilReset(true, ChatMember::isIgnoredFlag, ChatMember::clearIgnoredStatic);
		assertCachedUntilReset(false, ChatMember::isFriend, ChatMember::resetFriend);
		assertCachedUntilReset(false, m -> m.isFriend(0), m -> m.clearFriend((byte) 0));
		assertCachedUntilReset(false, ChatMember::isFriendFlag, ChatMember::resetFriendB);
		assertCachedUntilReset(false, ChatMember::isFriend, ChatMember::resetFriendC);
	}

	@Test
	void ignoreQueryGuardValueThrowsWhileUncached()
	{
		ChatMember m = new ChatMember();
		m.set("Alice", 301, 0, 0);
		// With no kept answer, guard value 1424375750 makes isIgnored fail, and the failure
		// arrives as a WrappedException.
		assertThrows(WrappedException.class, () -> m.isIgnored(1424375750));
	}

	@Test
	void chatRankIsTheRankWithTheMembersRankId()
	{
		ChatMember m = new ChatMember();
		m.set("Alice", 301, 2, 0);
		// Rank id 2, passed in set's third slot, gives MODERATOR.
		assertEquals(FriendsChatRank.MODERATOR, m.getRank());
	}
}
