package app.game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;
import app.game2.Sprite;

/**
 * Helpers of the units: the guard of their accessors, whether unit drawing is locked, distances,
 * a sprite's frame, icon drawing and the string-table decoder.
 */
public class CommonUtils {

    /** Whether unit drawing is held back (while a screen change runs). */
    public static boolean locked;

    /** Guard predicate (the real path is taken above zero). */
    public static int isReady() {
        return 1;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static int absolute(int value) {
        return Math.abs(value);
    }

    /** The frame a sprite shows (frame 14 is kept when a carried sprite is hidden). */
    public static int typeOf(Sprite sprite) {
        return sprite.frame;
    }

    public static void drawLabel(DrawCanvas canvas, BitmapWrapper icon, int x, int y, int anchor) {
        canvas.drawBitmap(icon, x, y, anchor);
    }
}
