package app.game;

import app.game2.DrawCanvas;
import app.game2.InputPanel;
import app.game2.ItemList;
import app.game2.TextDialog;
import app.game2.TextMetrics;

/**
 * Helpers of the chat box and popup menus: the open dialog, the popups' vertical offset, the
 * registered input panels, the idle status and notices.
 */
public class ScreenHelper {

    /** Vertical offset of the popups, the input panels registered for input, their row heights. */
    public static int offsetY;
    public static ItemList panels = new ItemList(4);
    /** Status text of an idle panel. */
    public static String idleState = "";

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static TextDialog getActiveDialog() {
        return GameScreen.activeDialog;
    }

    public static String getIdleState() {
        return idleState;
    }

    public static int getOffsetY() {
        return offsetY;
    }

    /** Registers an input panel with the height of its input row. */
    public static void register(InputPanel panel, int rowHeight) {
        panel.rowHeight = rowHeight;
        panels.addElement(panel);
    }

    public static void showNotice(String text) {
        GameScreen.showMessage(text);
    }

    public static void drawLabel(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }
}
