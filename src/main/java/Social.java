import java.util.ArrayList;
import java.util.List;

/**
 * The player's social lists: the names on the friend list and on the ignore list.
 */
public class Social
{
	static final Social lists = new Social();

	final List<String> friendList = new ArrayList<>();

	final List<String> ignoreList = new ArrayList<>();
}
