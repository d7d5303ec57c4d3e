/**
 * A runtime failure rethrown with a tag naming the method it passed through, for example
 * "rw.ao()". The original exception stays the cause.
 */
public class WrappedException extends RuntimeException
{
	final String where;

	WrappedException(Throwable cause, String where)
	{
		super(where, cause);
		this.where = where;
	}

	static WrappedException wrap(Throwable cause, String where)
	{
		return new WrappedException(cause, where);
	}
}
