/**
 * Holds mutable long timing fields and a few constants, plus a static helper that returns a
 * BufferSource's backingStore field.
 */
public final class TimingBuffer
{
	long startTime;
	static final int RETRY_LIMIT = 10;
	long endTime;
	long lastTime;
	long elapsed;
	static final int SECONDS_PER_MINUTE = 60;
	static final int MAX_SIZE = 128;
	static final int BLOCK_SIZE = 64;
	long deadline;

	public static BackingStore getBackingStore(BufferSource source)
	{
		return source.backingStore;
	}

	TimingBuffer()
	{
	}
}
