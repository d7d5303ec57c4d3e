/**
 * Whether a binding's target has keyboard focus.
 */
public class FocusState
{
	boolean focused;

	boolean isFocused(int check)
	{
		return focused;
	}

	void setFocused(boolean focused, int check)
	{
		this.focused = focused;
	}
}
