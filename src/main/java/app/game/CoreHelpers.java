package app.game;

import app.game2.BattleScreen;
import app.game2.DrawCanvas;
import app.game2.InputPanel;
import app.game2.TextMetrics;

/**
 * Helpers of the character creation screen: its name input panel, the level tables it loads (the
 * tile counts per level and the top sprite ids per slot), text drawing, canvas translation, error
 * reporting and the string-table decoder.
 */
public class CoreHelpers {

    /** Tile count of each level table, by table id (read from the table headers). */
    public static char[] counts = new char[3];

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String getEmptyString() {
        return "";
    }

    /** The name input panel of the character creation screen. */
    public static InputPanel getInputPanel() {
        return BattleScreen.inputPanel;
    }

    public static char[] getCounts() {
        return counts;
    }

    /** The sprite id of each class's third layer in creation (BattleScreen.columnOffsets). */
    public static int[] getTopIds() {
        return BattleScreen.columnOffsets;
    }

    public static void drawString(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }
}
