package app.game;

import app.game2.DrawCanvas;
import app.game2.GameScreen2;
import app.game2.LayoutConfig;

/**
 * Helpers of the card draw screen: its current instance, the cards' positions and ring slots, the
 * play-field origin (shifted by the shake offset) and the return to screen space for the HUD, the
 * clock and the string-table decoder.
 */
public class DisplayHelpers {

    /** The card draw screen that is current, or null before one is built. */
    public static GameScreen2 currentScreen() {
        return GameScreen2.instance;
    }

    public static String sizeOf(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static int xOf(LayoutConfig layout) {
        return layout.x;
    }

    public static int ringIndexOf(LayoutConfig layout) {
        return layout.ringIndex;
    }

    /** The y of a sprite, unit or creature, the line the cards are dealt to. */
    public static int baseYOf(Object owner) {
        return AppHelpers.getPosY(owner);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Moves the canvas origin by (dx, dy). */
    public static void setOrigin(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    /** The vertical origin of the play field: the shake offset. */
    public static int getOriginY() {
        return GameHelper.shakeOffset;
    }

    /** Returns the canvas to screen space, undoing the play-field origin, before the HUD is drawn. */
    public static void drawBackdrop(DrawCanvas canvas) {
        canvas.painter.translate(-canvas.painter.offsetX, -canvas.painter.offsetY);
    }

    /** The text that ends each HUD value (none). */
    public static String separator() {
        return "";
    }
}
