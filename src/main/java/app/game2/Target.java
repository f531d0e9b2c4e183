package app.game2;

/**
 * A target: the player aimed at, its index and its distance.
 */
public class Target {
    public Player player;
    public int index;
    public int distance;
    /** Whether the target matches what is being looked for. */
    public boolean matches;
}
