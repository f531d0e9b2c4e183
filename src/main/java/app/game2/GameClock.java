package app.game2;

/**
 * The game clock's tick count.
 */
public class GameClock {
    public static int tick;
    /** The server's time in milliseconds, as last synchronised. */
    public static long serverTime;
}
