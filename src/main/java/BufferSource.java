/**
 * Holds the BackingStore behind a buffer; the field is null until assigned.
 */
public class BufferSource
{
	BackingStore backingStore;
}
