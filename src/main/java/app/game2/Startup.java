package app.game2;

/**
 * The start of the game: init once, then run.
 */
public class Startup {
    public static boolean initialized;
    public static boolean running;

    public static void init() {
        initialized = true;
        running = false;
    }

    /** Runs the start, first initialising when that has not happened. */
    public static void run() {
        if (!initialized) {
            init();
        }
        running = true;
    }
}
