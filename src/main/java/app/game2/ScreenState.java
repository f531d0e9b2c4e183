package app.game2;

import java.util.Vector;

/**
 * The stack of form states of the menu screens, and their background.
 */
public class ScreenState {
    private static final Vector<Integer> stack = new Vector<>();

    /** The state shown now. */
    public static int current;

    public static int stateCode() {
        return 1;
    }

    /** Goes on to a state, remembering the one shown now. */
    public static void pushState(int state) {
        stack.addElement(current);
        current = state;
    }

    /** Goes back to the state shown before, or to the given one when there is none. */
    public static void popState(int fallback) {
        current = stack.isEmpty() ? fallback : stack.remove(stack.size() - 1);
    }

    /** True when the last touch lies within the box. */
    public static boolean inBounds(int x, int y, int width, int height) {
        return AppBootstrap.touchX >= x && AppBootstrap.touchX < x + width
                && AppBootstrap.touchY >= y && AppBootstrap.touchY < y + height;
    }

    /** Clears the screen to black behind a menu screen. */
    public static void drawBackground(int screenId, DrawCanvas g) {
        g.painter.setColor(0);
        g.fillRect(0, 0, g.getWidth(), g.getHeight());
    }
}
