package app.game2;

/**
 * Screen measures and images of the board view.
 */
public class ScreenMetrics {
    public static final int DEFAULT_OFFSET = 0;
    /** Distance from the top of a text line to its baseline. */
    public static int baseline = 9;

    public static int getScreenWidth() {
        return app.game.GameScreen.width;
    }

    /** The board's scroll offset. */
    public static int getScrollOffset() {
        return BoardView.scrollOffset;
    }

    public static BitmapWrapper getNormalImage() {
        return BoardView.bitmapA;
    }

    public static BitmapWrapper getSelectedImage() {
        return BoardView.bitmapB;
    }

    /** Starts a tick of the view: its tick count starts again. */
    public static void resetTick(BoardView view) {
        view.ticks = 0;
    }
}
