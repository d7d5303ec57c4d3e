/*
 * Exercises small helpers: PluralForm word choice and its task-queue flush, Rotation constants and
 * index rotation, vector normalization, and EntryValueComparator's largest-first order over float
 * map values. setUp empties client.taskQueue before each test, because flushQueue runs whatever
 * that shared queue holds.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HelpersTest
{
	@BeforeEach
	void setUp()
	{
		client.taskQueue.tasks.clear();
	}

	@Test
	void pluralForTwoOrMoreAndForZeroWhenAsked()
	{
		PluralForm form = new PluralForm("coin", "coins");
		// Columns are count, zero flag and expected word: the plural is picked for counts of 2 or
		// more, and for 0 only when the flag is set; 1 and negative counts stay singular even with
		// the flag.
		Object[][] cases = { { 2L, false, "coins" }, { 7L, false, "coins" }, { 0L, true, "coins" },
			{ 0L, false, "coin" }, { 1L, true, "coin" }, { -3L, true, "coin" } };
		for (Object[] c : cases)
		{
			long count = (Long) c[0];
			boolean zero = (Boolean) c[1];
			assertEquals(c[2], form.pick(count, zero));
			assertEquals(c[2], form.pickPlural(count, zero));
			// All three pickers must agree, and pickChecked with check 0 returns normally in every
			// row.
			assertEquals(c[2], form.pickChecked(count, zero, (byte) 0));
		}
	}

	@Test
	void pickCheckedThrowsForNonzeroCheckUnlessSingularWithoutZero()
	{
		PluralForm form = new PluralForm("coin", "coins");
		// With check 1, only a singular pick with the zero flag unset returns; a plural pick
		// throws, and so does (1, true) even though it is singular.
		assertThrows(WrappedException.class, () -> form.pickChecked(2, false, (byte) 1));
		assertThrows(WrappedException.class, () -> form.pickChecked(1, true, (byte) 1));
		assertEquals("coin", form.pickChecked(1, false, (byte) 1));
		assertEquals("coin", form.pickChecked(-4, false, (byte) 1));
	}

	@Test
	void flushQueueRunsEveryTaskInOrderAndEmptiesTheQueue()
	{
		List<Integer> ran = new ArrayList<>();
		for (int i = 1; i <= 3; i++)
		{
			int n = i;
			client.taskQueue.tasks.add(() -> ran.add(n));
		}
		// Tasks run in the order they were queued, and the queue is empty afterwards.
		PluralForm.flushQueue((byte) 0);
		assertEquals(List.of(1, 2, 3), ran);
		assertTrue(client.taskQueue.tasks.isEmpty());
	}

	@Test
	void rotationsGiveTheQuarterTurnsTheyWereBuiltWith()
	{
		Rotation[] all = { Rotation.ROTATION_0, Rotation.ROTATION_90, Rotation.ROTATION_180 };
		// Expected quarter turns in declaration order are 1, 2, 0, and turnCount(0) must match
		// getQuarterTurns.
		int[] turns = { 1, 2, 0 };
		for (int i = 0; i < 3; i++)
		{
			assertEquals(turns[i], all[i].getQuarterTurns());
			assertEquals(turns[i], all[i].turnCount(0));
		}
		// values(), allRotations() and rotations() all give the three constants in this order.
		assertArrayEquals(all, Rotation.values());
		assertArrayEquals(all, Rotation.allRotations());
		assertArrayEquals(all, Rotation.rotations());
	}

	@Test
	void rotateIndexFollowsTheLowTwoBitsOfCode()
	{
		// Only the third argument (the code) and the sixth change here; with the sixth 0, codes 0
		// to 3 give 2, 5, 3, 1.
		assertEquals(2, Rotation.rotateIndex(2, 5, 0, 3, 2, 0, (byte) 1));
		assertEquals(5, Rotation.rotateIndex(2, 5, 1, 3, 2, 0, (byte) 1));
		assertEquals(3, Rotation.rotateIndex(2, 5, 2, 3, 2, 0, (byte) 1));
		assertEquals(1, Rotation.rotateIndex(2, 5, 3, 3, 2, 0, (byte) 1));
		// Code 6 has the same low two bits as code 2, so it also gives 3, and with the sixth
		// argument 0 the check byte 0 does not throw.
		assertEquals(3, Rotation.rotateIndex(2, 5, 6, 3, 2, 0, (byte) 0));
		// With the sixth argument 1, code 2 gives 4 and code 3 gives 0.
		assertEquals(4, Rotation.rotateIndex(2, 5, 2, 3, 2, 1, (byte) 1));
		assertEquals(0, Rotation.rotateIndex(2, 5, 3, 3, 2, 1, (byte) 1));
		// The sixth argument 1 with check byte 0 throws, unlike the sixth argument 0 with byte 0
		// above.
		assertThrows(WrappedException.class, () -> Rotation.rotateIndex(2, 5, 2, 3, 2, 1, (byte) 0));
	}

	@Test
	void normalizeScalesToLengthOne()
	{
		// Length is sqrt(1 + 4 + 4 + 16) = 5, so the components become 0.2, 0.4, 0.4 and 0.8.
		Vector4 vector = new Vector4(1, 2, 2, 4);
		Rotation.normalize(vector);
		assertEquals(0.2f, vector.x, 1e-6f);
		assertEquals(0.4f, vector.y, 1e-6f);
		assertEquals(0.4f, vector.z, 1e-6f);
		assertEquals(0.8f, vector.w, 1e-6f);
	}

	@Test
	void entriesSortByFloatValueLargestFirst()
	{
		EntryValueComparator comparator = new EntryValueComparator(new ScoreRegistry());
		Map.Entry<String, Float> low = Map.entry("low", 1.5f);
		Map.Entry<String, Float> high = Map.entry("high", 3.0f);
		List<Map.Entry<String, Float>> entries = new ArrayList<>(List.of(low, Map.entry("mid", 2.0f), high));
		entries.sort(comparator);
		// Largest value first: 3.0, 2.0, 1.5.
		assertEquals(List.of("high", "mid", "low"), entries.stream().map(Map.Entry::getKey).toList());
		// The other compare methods must give the same signs; compareEntries is given check byte
		// 17.
		List<Comparator<Map.Entry>> others = List.of(comparator::compareValues, comparator::compareFloatValues,
			comparator::compareEntryObjects, (a, b) -> comparator.compareEntries(a, b, (byte) 17));
		for (Comparator<Map.Entry> other : others)
		{
			assertTrue(other.compare(high, low) < 0);
			assertTrue(other.compare(low, high) > 0);
			// Equal values compare as 0 whatever the keys are.
			assertEquals(0, other.compare(low, Map.entry("same", 1.5f)));
		}
	}

	@Test
	void nonFloatValueThrowsWrappedFromCompare()
	{
		EntryValueComparator comparator = new EntryValueComparator(new ScoreRegistry());
		WrappedException thrown = assertThrows(WrappedException.class,
			() -> comparator.compare(Map.entry("a", 1.5f), Map.entry("b", "text")));
		// compare tags the failure "ro.compare()", and the ClassCastException sits two causes
		// down, not directly under the outer exception.
		assertEquals("ro.compare()", thrown.where);
		assertInstanceOf(ClassCastException.class, thrown.getCause().getCause());
	}
}
