package app.game;

import app.game2.PopupMenu;
import app.game2.TextMetrics;

/**
 * Helpers of the popup menus: the guard of their accessors, the secondary font and a popup's top.
 */
public class DrawUtils {

    /** Guard predicate (the real path is taken below zero). */
    public static int getFlag() {
        return -1;
    }

    public static TextMetrics getSecondaryFont() {
        return TextMetrics.small;
    }

    public static int getY(PopupMenu menu) {
        return menu.posY;
    }
}
