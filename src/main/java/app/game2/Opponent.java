package app.game2;

/**
 * An opponent: its id and its player.
 */
public class Opponent {
    public int id;
    public Player player;
}
