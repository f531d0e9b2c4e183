package app.game2;

/**
 * A screen fade: the shared fade level, and whether a fader is running.
 */
public class Fader {

    /** Fade level of the screen, 0 (clear) to 255 (covered). */
    public static int level;

    public boolean running;

    /** Clears the screen's fade. */
    public static void reset() {
        level = 0;
    }

    /** Starts fading from clear. */
    public void start() {
        level = 0;
        running = true;
    }
}
