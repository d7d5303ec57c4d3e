/**
 * The script actions bound to a focus target, and whether it is focused now.
 */
public class TargetBinding
{
	final FocusState focusState = new FocusState();

	Object focusAction;

	Object submitAction;

	Object altSubmitAction;

	TargetBinding(Object focusAction, Object submitAction, Object altSubmitAction)
	{
		this.focusAction = focusAction;
		this.submitAction = submitAction;
		this.altSubmitAction = altSubmitAction;
	}
}
