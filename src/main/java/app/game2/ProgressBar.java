package app.game2;

/**
 * A progress counter from 0 to 100 that completes when it reaches the end.
 */
public class ProgressBar {

    public int progress;
    public boolean complete;

    /** Draws the bar, 100 pixels wide, centred across the canvas at y. */
    public void draw(DrawCanvas canvas, int y) {
        canvas.drawBar(0xFF00C000, null, null, (canvas.getWidth() - 100) / 2, y, 100, progress / 100f);
    }

    /** One step forward; the bar completes at 100. */
    public void advance() {
        if (complete) return;
        progress++;
        if (progress >= 100) {
            progress = 100;
            complete = true;
        }
    }
}
