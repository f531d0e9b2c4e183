package app.game2;

/**
 * A player's place in a ranking.
 */
public class Rank {

    public int value;
}
