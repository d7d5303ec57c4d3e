/**
 * Receives key, character and focus events. Each method returns whether it consumed the event.
 */
public interface InputListener
{
	boolean handleKeyDown(int keyCode);

	boolean handleKeyRelease(int keyCode, int guard);

	boolean handleKeyPress(int keyCode, int guard);

	boolean handleTypedChar(char ch, int guard);

	boolean handleCharInput(char ch);

	boolean handleCharInputAlt(char ch);

	boolean handleCharInputExt(char ch);

	boolean handleFocusChange(boolean focused, byte guard);

	boolean onFocusGained(boolean focused);

	boolean onFocusLost(boolean focused);

	boolean unsetKeyFlags(int keyCode);

	boolean unsetKeyFlagsQuiet(int keyCode);

	boolean releaseKey(int keyCode);
}
