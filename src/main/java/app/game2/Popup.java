package app.game2;

/**
 * A popup box that slides open and shut: open() and close() start the slide, which lasts
 * SLIDE_MS; dismiss() removes it at once.
 */
public class Popup {

    /** Box image shared by all popups. */
    public static BitmapWrapper background;

    private static final long SLIDE_MS = 200L;

    private boolean open;
    private long changedAt;

    public void open() {
        if (open) return;
        open = true;
        changedAt = System.currentTimeMillis();
    }

    public void close() {
        if (!open) return;
        open = false;
        changedAt = System.currentTimeMillis();
    }

    public void dismiss() {
        open = false;
        changedAt = 0L;
    }

    public boolean isOpen() {
        return open;
    }

    /** True while an open or close slide is still running. */
    public boolean isAnimating() {
        return changedAt != 0L && System.currentTimeMillis() - changedAt < SLIDE_MS;
    }
}
