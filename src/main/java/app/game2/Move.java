package app.game2;

/**
 * A fighting move and its cost.
 */
public class Move {
    public short cost;
}
