package app.game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;
import app.game2.PopupMenu;
import app.game2.TextMetrics;

/**
 * Helpers of the popup menus: the guard of their accessors, the secondary font, a popup's top and
 * bitmap drawing.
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

    public static void drawBitmap(DrawCanvas canvas, BitmapWrapper bitmap, int x, int y, int anchor) {
        canvas.drawBitmap(bitmap, x, y, anchor);
    }
}
