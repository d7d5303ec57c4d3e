/**
 * Something turned by a number of quarter turns.
 */
public interface Rotatable
{
	int turnCount(int offset);

	int getQuarterTurns();
}
