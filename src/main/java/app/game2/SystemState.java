package app.game2;

/**
 * Whether the system is ready or paused; reset clears both.
 */
public class SystemState {
    public static boolean ready;
    public static boolean paused;

    public static void reset() {
        ready = false;
        paused = false;
    }
}
