package app.game2;

/**
 * Helpers of the board view: its children, base x, the dialog over it and moving its cursor.
 */
public class ViewOps {
    public static int getCap() {
        return 1;
    }

    /** True when the view has items to show: a released (hidden) bar counts as closed, so a new list may fill it. */
    public static boolean hasChildren(BoardView view) {
        return view.visible && view.source != null && !view.source.isEmpty();
    }

    public static int getBaseX(BoardView view) {
        return view.originX;
    }

    /** The entry at an index of a stream, or null past its end. */
    public static Object getAt(IoStream stream, int index) {
        return stream != null && index >= 0 && index < stream.size() ? stream.elementAt(index) : null;
    }

    /** True when the button is the chosen one. */
    public static boolean isChoice(DialogView2 button) {
        return button != null && button.selected;
    }

    /** The dialog row open over the root view, or null. */
    public static TableRow2 findDialog(Object root) {
        return TableRow2.current;
    }

    /** True when the span from value of the given length lies within [min, max]. */
    public static boolean isInRange(int value, int min, int max, int length) {
        return value >= min && value + length <= max;
    }

    /** Moves the view's cursor on by count, wrapping at capacity. */
    public static void shift(BoardView view, int count, int capacity) {
        view.cursor = capacity > 0 ? ((view.cursor + count) % capacity + capacity) % capacity : 0;
    }

    /** Puts the tables back to their first row in the given mode. */
    public static void resetTable(int mode) {
        TableLoader.mode = mode;
        TableLoader.firstRow = 0;
    }
}
