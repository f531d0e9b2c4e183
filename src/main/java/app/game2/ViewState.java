package app.game2;

/**
 * Shared state of the board view: busy, the status guard, hidden views and its fonts.
 */
public class ViewState {
    public static boolean busy;

    public static int getStatus() {
        return -1;
    }

    public static boolean isHidden(BoardView view) {
        return !view.visible;
    }

    public static void reset() {
        busy = false;
    }

    /** Moves the view's cursor to the next item, back to the first after the last. */
    public static void advanceIndex(BoardView view) {
        int size = view.source == null ? 0 : view.source.size();
        view.cursor = size > 0 ? (view.cursor + 1) % size : 0;
    }

    /** The font of the items that are neither selected nor special. */
    public static TextMetrics getFontC() {
        return TextMetrics.small;
    }
}
