import net.runelite.api.Player;

/**
 * A player in a world view.
 */
public class GamePlayer implements Player
{
}
