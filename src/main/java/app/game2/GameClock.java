package app.game2;

/**
 * The game clock: the server's time (its tick count is the frame count, GameController.frameCount).
 */
public class GameClock {
    /** The server's time in milliseconds, as last synchronised. */
    public static long serverTime;
}
