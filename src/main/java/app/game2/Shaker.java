package app.game2;

/**
 * Shakes the screen for a short time after start: duration ms, up to amplitude pixels.
 */
public class Shaker {
    /** Length of a shake in ms. */
    public long duration = 300L;
    /** Largest offset in pixels. */
    public int amplitude = 3;
    /** Time (ms) the shake started, -1 before any. */
    public long startTime = -1L;

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
