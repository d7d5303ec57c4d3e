/*
 * Drives KeyInputHandler through focus sessions, modifier keys, text editing, the clipboard, typed
 * characters and zoom. Results are checked on a TextEditor, on focus flags and on the shared
 * client.eventQueue. reset builds a fresh handler and restores the static state the handler
 * touches: event queue, platform clipboard, overlay, viewport zoom and projection, scene layout
 * and HUD zoom. A session is a FocusTarget holding a TargetBinding, an optional editor and a
 * KeyFilter. The filter's accepted sets decide what the handler acts on, and its consumed sets
 * decide what it reports as handled.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.IntPredicate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyInputHandlerTest
{
	KeyInputHandler handler;

	@BeforeEach
	void reset()
	{
		handler = new KeyInputHandler();
		client.eventQueue.events.clear();
		ClientPlatform.current = new ClientPlatform();
		OverlayPanel.current = null;
		Viewport.zoom = 1;
		Viewport.main = new Viewport(new ZoomableProjection());
		SceneLayout.instance.valid = true;
		HudLayer.root.zoom = 1;
	}

	/**
	 * Each listed key goes into both sets, so the handler acts on it and returns true for it.
	 */
	static FocusTarget target(TargetBinding binding, TextEditor editor, int... keys)
	{
		KeyFilter filter = new KeyFilter();
		for (int key : keys)
		{
			filter.acceptedKeys.add(key);
			filter.consumedKeys.add(key);
		}
		return new FocusTarget(binding, editor, filter);
	}

	static void assertEvents(Object... actionsAndTargets)
	{
		// Flattens the queue into action and target pairs in queue order, so one equality check
		// covers both.
		List<Object> actual = new ArrayList<>();
		for (ScriptEvent event : client.eventQueue.events)
		{
			actual.add(event.action);
			actual.add(event.target);
		}
		assertEquals(List.of(actionsAndTargets), actual);
	}

	@Test
	void settingATargetFocusesItAndReplacingItUnfocusesTheOldOneFirst()
	{
		TargetBinding first = new TargetBinding("focus1", null, null);
		TargetBinding second = new TargetBinding("focus2", null, null);
		FocusTarget a = new FocusTarget(first, null, null);
		FocusTarget b = new FocusTarget(second, null, null);
		handler.setSession(a, 0);
		handler.setSession(a, 0);
		handler.setSession(b, 0);
		assertSame(b, handler.getSession());
		assertFalse(first.focusState.focused);
		assertTrue(second.focusState.focused);
		handler.clearSession((byte) 35);
		handler.clearSession((byte) 35);
		assertNull(handler.getSession());
		assertFalse(second.focusState.focused);
		// The action is queued both when a binding gains focus and when it loses it: a's focus,
		// a's loss on the switch to b, b's focus, and b's loss on the first clear; the repeated
		// setSession(a) and the second clear add nothing.
		assertEvents("focus1", a, "focus1", a, "focus2", b, "focus2", b);
	}

	@Test
	void everySessionEnderQueuesTheFocusActionOnlyForAFocusedBinding()
	{
		// Six ways to end a session, each checked by the same sequence.
		List<Consumer<KeyInputHandler>> enders = List.of(h -> h.clearSession((byte) 35), KeyInputHandler::closeSession,
			KeyInputHandler::clearActiveSession, KeyInputHandler::releaseSession, KeyInputHandler::dropSession,
			KeyInputHandler::endSession);
		for (Consumer<KeyInputHandler> end : enders)
		{
			client.eventQueue.events.clear();
			TargetBinding binding = new TargetBinding("focus", null, null);
			FocusTarget target = new FocusTarget(binding, null, null);
			handler.setSession(target, 0);
			end.accept(handler);
			end.accept(handler);
			assertNull(handler.getSession());
			assertFalse(binding.focusState.focused);

			handler.setSession(target, 0);
			// With the flag cleared by hand, the ender finds the binding unfocused and queues
			// nothing.
			binding.focusState.setFocused(false, 0);
			end.accept(handler);
			// A binding with a null action still gains and loses focus but queues no event.
			TargetBinding silent = new TargetBinding(null, null, null);
			handler.setSession(new FocusTarget(silent, null, null), 0);
			assertTrue(silent.focusState.focused);
			end.accept(handler);
			assertFalse(silent.focusState.focused);
			// Only three events: the first set, its end and the second set; the repeated end and
			// the end on an unfocused binding add none.
			assertEvents("focus", target, "focus", target, "focus", target);
		}
	}

	@Test
	void ctrlGatesTheClipboardKeysAndEveryReleaseDropsTheModifiers() throws Exception
	{
		TextEditor editor = new TextEditor("abc de", 1, false, 1);
		FocusTarget target = target(null, editor, 81, 82, 48, 65, 66, 67, 97);
		KeyFilter filter = FocusTarget.getKeyFilter(target, 0);
		filter.acceptedKeys.add(96);
		filter.consumedKeys.add(85);
		handler.setSession(target, 0);
		// The clipboard starts as "x", so the result shows whether the keys below copied from the
		// editor before pasting.
		ClientPlatform.current.clipboard.setContents(new StringSelection("x"), null);

		// 66 with no modifier held is reported as handled but leaves the text alone.
		assertTrue(handler.handleKeyPress(66, 0));
		assertEquals("abc de", editor.text.toString());
		handler.handleKeyPress(82, 0);
		handler.handleKeyPress(48, 0);
		handler.handleKeyPress(66, 0);
		handler.handleKeyDown(67);
		handler.handleKeyDown(67);
		handler.handleKeyDown(48);
		handler.handleKeyDown(65);
		// After 82 and 48 are held, the later keys double the text and the clipboard ends holding
		// the doubled text instead of "x".
		assertEquals("abc deabc de", editor.text.toString());
		assertEquals("abc deabc de", ClientPlatform.current.clipboard.getData(DataFlavor.stringFlavor));

		// 85 is only in the consumed set, so the handler returns true but the text keeps its 12
		// characters.
		assertTrue(handler.handleKeyDown(85));
		assertEquals(12, editor.text.length());
		// Each of the four release methods must return false and drop both held modifiers.
		for (IntPredicate release : List.<IntPredicate>of(k -> handler.handleKeyRelease(k, 0), handler::unsetKeyFlags,
			handler::unsetKeyFlagsQuiet, handler::releaseKey))
		{
			handler.handleKeyDown(81);
			handler.handleKeyDown(82);
			assertFalse(release.test(81));
			assertFalse(release.test(82));
			// 96 is accepted but not consumed: it moves the caret from 12 to 11 and returns false,
			// and caret and anchor both at 11 show no selection was kept once 81 was released.
			assertFalse(handler.handleKeyDown(96));
			assertEquals(11, editor.caret);
			assertEquals(11, editor.anchor);
			// 97 moves the caret back to 12, so each loop pass starts alike.
			handler.handleKeyDown(97);
		}
	}

	static String afterKeys(int... keys)
	{
		TextEditor editor = new TextEditor(String.join("\n", Collections.nCopies(7, "abc de")), 1, true, 5);
		editor.caret = editor.anchor = 23;
		editor.firstVisibleLine = 1;
		KeyInputHandler handler = new KeyInputHandler();
		handler.setSession(target(null, editor, keys), 0);
		for (int key : keys)
		{
			handler.handleKeyDown(key);
		}
		return editor.caret + "," + editor.anchor + "," + editor.firstVisibleLine + "," + editor.text.length();
	}

	@Test
	void movesAndDeletesFollowTheKeyTableWithCtrlAndShift()
	{
		// 96 steps left to 22; with 82 first it goes to 21, where the word starts.
		assertEquals("22,22,1,48", afterKeys(96));
		assertEquals("21,21,1,48", afterKeys(82, 96));
		assertEquals("24,24,1,48", afterKeys(97));
		// 97 steps right to 24; with 82 it goes to 25, where "de" starts.
		assertEquals("25,25,1,48", afterKeys(82, 97));
		assertEquals("16,16,1,48", afterKeys(98));
		// 98 and 99 move a whole line, 7 characters; with 82 they leave the caret and move
		// firstVisibleLine by one instead.
		assertEquals("23,23,0,48", afterKeys(82, 98));
		assertEquals("30,30,1,48", afterKeys(99));
		assertEquals("23,23,2,48", afterKeys(82, 99));
		assertEquals("21,21,1,48", afterKeys(102));
		assertEquals("0,0,0,48", afterKeys(82, 102));
		assertEquals("27,27,1,48", afterKeys(103));
		assertEquals("48,48,2,48", afterKeys(82, 103));
		assertEquals("2,2,0,48", afterKeys(104));
		// 104 and 105 move to 2 and 44 alone, or to 9 and 37 with 82, each also changing the first
		// visible line as shown.
		assertEquals("9,9,1,48", afterKeys(82, 104));
		assertEquals("44,44,2,48", afterKeys(105));
		assertEquals("37,37,1,48", afterKeys(82, 105));
		assertEquals("22,22,1,47", afterKeys(85));
		// 85 deletes before the caret, one character or back to the word start with 82; 101
		// deletes after the caret, one or two characters, leaving the caret at 23.
		assertEquals("21,21,1,46", afterKeys(82, 85));
		assertEquals("23,23,1,47", afterKeys(101));
		assertEquals("23,23,1,46", afterKeys(82, 101));
		assertEquals("22,23,1,48", afterKeys(81, 96));
		// With 81 held the anchor stays at 23 while the caret moves, leaving a selection.
		assertEquals("48,23,2,48", afterKeys(81, 82, 103));
	}

	@Test
	void enterInsertsANewlineOrSubmitsAndEndsTheSession()
	{
		TargetBinding binding = new TargetBinding(null, "submit", null);
		TextEditor modeZero = new TextEditor("a", 0, false, 1);
		handler.setSession(target(binding, modeZero, 84), 0);
		// Through handleKeyPress, 84 inserts a newline into the editor built with 0 as its second
		// argument.
		assertTrue(handler.handleKeyPress(84, 0));
		assertEquals("a\n", modeZero.text.toString());

		TextEditor multiline = new TextEditor("b", 1, true, 1);
		FocusTarget multilineTarget = target(binding, multiline, 81, 84);
		handler.setSession(multilineTarget, 0);
		// In a multiline editor, 84 with 81 held inserts a newline, keeps the session and queues
		// nothing.
		handler.handleKeyDown(81);
		handler.handleKeyDown(84);
		assertEquals("b\n", multiline.text.toString());
		assertSame(multilineTarget, handler.getSession());
		assertEvents();

		TextEditor singleLine = new TextEditor("c", 1, false, 1);
		FocusTarget submitting = target(binding, singleLine, 84);
		handler.setSession(submitting, 0);
		// In a single-line editor 84 submits: the text is unchanged, the session ends, the binding
		// loses focus, and only the submit action is queued because the focus action is null.
		assertTrue(handler.handleKeyDown(84));
		assertEquals("c", singleLine.text.toString());
		assertNull(handler.getSession());
		assertFalse(binding.focusState.focused);
		assertEvents("submit", submitting);

		// With no binding the session still ends, but nothing new is queued.
		handler.setSession(target(null, singleLine, 84), 0);
		assertTrue(handler.handleKeyDown(84));
		assertNull(handler.getSession());
		assertEvents("submit", submitting);

		handler.setSession(target(binding, singleLine, 13), 0);
		// 13 also ends the session here.
		assertTrue(handler.handleKeyDown(13));
		assertNull(handler.getSession());
	}

	@Test
	void everyCharHandlerInsertsOnlyAcceptedCharsAndReturnsTheConsumeDecision()
	{
		// Boundary characters: 32 and 126, 128 and 159, 161 and 255, and U+20AC are inserted;
		// control characters, 127, 160, 256 and U+2000 are refused even though the filter lists
		// them all.
		String accepted = " ~\u0080\u009f\u00a1\u00ff\u20ac";
		String rejected = "\0\n\u001f\u007f\u00a0\u0100\u2000";
		// handleTypedChar is given guard value -1509347135; the other three handlers take only the
		// character.
		List<BiPredicate<KeyInputHandler, Character>> handlers = List.of((h, c) -> h.handleTypedChar(c, -1509347135),
			KeyInputHandler::handleCharInput, KeyInputHandler::handleCharInputAlt, KeyInputHandler::handleCharInputExt);
		for (BiPredicate<KeyInputHandler, Character> handle : handlers)
		{
			TextEditor editor = new TextEditor("", 1, false, 1);
			KeyFilter filter = new KeyFilter();
			for (char c : (accepted + rejected).toCharArray())
			{
				filter.acceptedChars.add(c);
				filter.consumedChars.add(c);
			}
			filter.acceptedChars.add('x');
			filter.consumedChars.add('y');
			KeyInputHandler h = new KeyInputHandler();
			h.setSession(new FocusTarget(null, editor, filter), 0);
			for (char c : accepted.toCharArray())
			{
				assertTrue(handle.test(h, c), "accepts " + (int) c);
			}
			for (char c : rejected.toCharArray())
			{
				assertFalse(handle.test(h, c), "rejects " + (int) c);
			}
			// 'x' is accepted but not consumed, so it is inserted and the handler returns false;
			// 'y' is consumed but not accepted, so it returns true and is not inserted.
			assertFalse(handle.test(h, 'x'));
			assertTrue(handle.test(h, 'y'));
			assertEquals(accepted + "x", editor.text.toString());
		}
	}

	@Test
	void applyZoomReachesEveryLayerWithOrWithoutAnOverlay()
	{
		OverlayPanel panel = new OverlayPanel();
		OverlayPanel.current = panel;
		// applyZoom sets the static zoom and the main projection's zoom, asks the current overlay
		// for layout, invalidates SceneLayout and sets the HUD root zoom.
		KeyInputHandler.applyZoom(2.5);
		assertEquals(2.5, Viewport.zoom);
		assertEquals(2.5, ((ZoomableProjection) Viewport.main.projection).zoom);
		assertTrue(panel.needsLayout);
		assertFalse(SceneLayout.instance.valid);
		assertEquals(2.5, HudLayer.root.zoom);

		OverlayPanel.current = null;
		SceneLayout.instance.valid = true;
		// Without an overlay, every other layer is still updated.
		KeyInputHandler.applyZoom(0.5);
		assertEquals(0.5, ((ZoomableProjection) Viewport.main.projection).zoom);
		assertFalse(SceneLayout.instance.valid);
		assertEquals(0.5, HudLayer.root.zoom);
	}
}
