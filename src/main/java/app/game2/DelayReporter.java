package app.game2;

/**
 * Shows the network delay on screen.
 */
public class DelayReporter {

    /** Draws the delay in milliseconds at x, y with the given anchor: green when short, yellow, red when long. */
    public static void reportDelay(int x, int y, DrawCanvas canvas, int anchor, long delayMillis) {
        int color = delayMillis < 200 ? 0xFF00FF00 : delayMillis < 500 ? 0xFFFFFF00 : 0xFFFF0000;
        canvas.drawString(delayMillis + "ms", x, y, anchor, color);
    }
}
