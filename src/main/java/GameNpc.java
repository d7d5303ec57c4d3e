import net.runelite.api.NPC;

/**
 * A non-player character in a world view.
 */
public class GameNpc implements NPC
{
}
