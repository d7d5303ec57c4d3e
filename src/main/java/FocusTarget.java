/**
 * Something that can hold keyboard focus: its script binding, its text editor and its key
 * filter. Any of the three may be null.
 */
public class FocusTarget
{
	final TargetBinding binding;

	final TextEditor editor;

	final KeyFilter keyFilter;

	FocusTarget(TargetBinding binding, TextEditor editor, KeyFilter keyFilter)
	{
		this.binding = binding;
		this.editor = editor;
		this.keyFilter = keyFilter;
	}

	TargetBinding getBinding(int check)
	{
		return binding;
	}

	TextEditor getEditor(int check)
	{
		return editor;
	}

	static KeyFilter getKeyFilter(FocusTarget target, int check)
	{
		return target.keyFilter;
	}
}
