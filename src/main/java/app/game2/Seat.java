package app.game2;

/**
 * A seat at a table and the player sitting in it.
 */
public class Seat {
    public Player player;
}
