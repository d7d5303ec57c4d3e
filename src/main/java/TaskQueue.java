import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Tasks waiting to run on the client thread.
 */
public class TaskQueue
{
	final Queue<Runnable> tasks = new ArrayDeque<>();

	/**
	 * Runs every queued task in order and leaves the queue empty.
	 */
	void flush(int check)
	{
		Runnable task;
		while ((task = tasks.poll()) != null)
		{
			task.run();
		}
	}
}
