/*
 * Tests how FlaggedValue.placeObject replaces the wall, ornament, placed-object or floor on a
 * scene tile with a DynamicModel, plus the view-bound clamp and PluralForm.commitPending. Each
 * test builds objects in a fresh 1x4x4 Scene and calls the static methods directly. Those methods
 * read the shared statics SceneView.current and client.viewBounds, so setUp must reset both before
 * every test.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SceneObjectsTest
{
	/**
	 * Holds 42 from bit 17 upward, and assertModel expects every wrapped model to carry id 42.
	 */
	static final long TAG = 42L << 17 | 1 << 7 | 1;

	Scene scene;

	@BeforeEach
	void setUp()
	{
		scene = new Scene(1, 4, 4);
		// Statics outlive a test, so this reset keeps one test's view out of the next.
		SceneView.current = new SceneView(scene);
		client.viewBounds = new int[] { 0, 0 };
	}

	/**
	 * Checks a wrapped model against fixed call arguments: plane 0, tile (1,1), animation 99;
	 * previous is the object the model replaced.
	 */
	static void assertModel(Object actual, int shape, int orientation, Object previous)
	{
		DynamicModel model = (DynamicModel) actual;
		assertSame(SceneView.current, model.view);
		assertEquals(42, model.id);
		assertEquals(shape, model.shape);
		assertEquals(orientation, model.orientation);
		assertEquals(0, model.plane);
		assertEquals(1, model.x);
		assertEquals(1, model.y);
		assertEquals(99, model.animationId);
		assertSame(previous, model.previous);
	}

	@Test
	void placeObjectWrapsTheWallInAnAnimatedModelOfItsId()
	{
		scene.walls[0][1][1] = new WallPiece(TAG, "wall", "back");
		// Arguments after the tile are shape, orientation, kind (0 wall, 1 ornament, 2 placed, 3
		// floor), animation and check value.
		assertTrue(FlaggedValue.placeObject(0, 1, 1, 0, 1, 0, 99, (short) 0));
		assertModel(scene.walls[0][1][1].primary, 0, 1, "wall");
		assertEquals("back", scene.walls[0][1][1].secondary);
	}

	@Test
	void wallPairGetsTwoModelsTurnedApart()
	{
		scene.walls[0][1][1] = new WallPiece(TAG, "wall", "back");
		assertTrue(FlaggedValue.placeObject(0, 1, 1, 2, 3, 0, 99, (short) 0));
		// Shape 2 with orientation 3 gives the primary 3+4 = 7 and the secondary (3+1)&3 = 0.
		assertModel(scene.walls[0][1][1].primary, 2, 7, "wall");
		assertModel(scene.walls[0][1][1].secondary, 2, 0, "back");
	}

	@Test
	void ornamentShapesChooseTheirOrientation()
	{
		// Each pair is {shape given, orientation expected} at orientation 3; the model shape is 4
		// in every case.
		int[][] cases = { { 4, 3 }, { 5, 3 }, { 6, 7 }, { 7, 5 }, { 8, 7 } };
		for (int[] c : cases)
		{
			WallOrnament ornament = new WallOrnament(TAG, "front", "back");
			scene.ornaments[0][1][1] = ornament;
			assertTrue(FlaggedValue.placeObject(0, 1, 1, c[0], 3, 1, 99, (short) 0));
			assertModel(ornament.primary, 4, c[1], "front");
			if (c[0] == 8)
			{
				assertModel(ornament.secondary, 4, 5, "back");
			}
			else
			{
				assertEquals("back", ornament.secondary);
			}
		}
	}

	@Test
	void placedCentreDiagonalBecomesCentreAndFloorIsAlwaysShape22()
	{
		scene.placed[0][1][1] = new PlacedObject(TAG, "placed");
		assertTrue(FlaggedValue.placeObject(0, 1, 1, 11, 2, 2, 99, (short) 0));
		assertModel(scene.placed[0][1][1].primary, 10, 2, "placed");
		scene.floors[0][1][1] = new FloorPiece(TAG, "floor");
		assertTrue(FlaggedValue.placeObject(0, 1, 1, 5, 2, 3, 99, (short) 0));
		assertModel(scene.floors[0][1][1].primary, 22, 2, "floor");
	}

	@Test
	void placeObjectIsFalseWhenNothingOfThatKindIsOnTheTile()
	{
		scene.walls[0][1][1] = new WallPiece(TAG, "wall", null);
		for (int kind = 1; kind <= 3; kind++)
		{
			assertFalse(FlaggedValue.placeObject(0, 1, 1, 10, 0, kind, 99, (short) 0));
		}
		// Tile (2,1) is empty, so nothing is replaced.
		assertFalse(FlaggedValue.placeObject(0, 2, 1, 0, 0, 0, 99, (short) 0));
		assertEquals("wall", scene.walls[0][1][1].primary);
	}

	@Test
	void checkOf5009Throws()
	{
		scene.walls[0][1][1] = new WallPiece(TAG, "wall", null);
		// Only this check value is expected to throw.
		assertThrows(WrappedException.class, () -> FlaggedValue.placeObject(0, 1, 1, 0, 0, 0, 99, (short) 5009));
	}

	@Test
	void clampToRangeKeepsValueWithinViewBounds()
	{
		client.viewBounds = new int[] { 10, 20 };
		assertEquals(10, FlaggedValue.clampToRange(5, 0));
		assertEquals(15, FlaggedValue.clampToRange(15, 0));
		assertEquals(20, FlaggedValue.clampToRange(25, 0));
	}

	@Test
	void commitPendingAppliesTheQueuedPairOnce()
	{
		scene.queuedFirst = 3;
		scene.queuedSecond = 4;
		scene.hasQueued = true;
		PluralForm.commitPending(scene);
		assertFalse(scene.hasQueued);
		assertEquals(3, scene.appliedFirst);
		assertEquals(4, scene.appliedSecond);
		scene.queuedFirst = 5;
		scene.queuedSecond = 6;
		// hasQueued is still false, so the new pair must not be applied.
		PluralForm.commitPending(scene);
		assertEquals(3, scene.appliedFirst);
		assertEquals(4, scene.appliedSecond);
	}
}
