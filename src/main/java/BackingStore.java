/**
 * The memory behind a buffer.
 */
public class BackingStore
{
}
