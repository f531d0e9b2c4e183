package app.game;

import app.core.Helpers;
import app.game2.AppBootstrap;
import app.game2.DialogView;
import app.game2.DrawCanvas;
import app.game2.InputPanel;
import app.game2.MainScreen;
import app.game2.MenuScreen;
import app.game2.TextDialog;
import app.game2.TextMetrics;

import com.bradetro.dragonball.MainActivity;

/**
 * Helpers of the account menu (MenuScreen): its footer panel, the listener of its keys (the main
 * menu), the activity, the open dialog and menu, the info value it shows, trace marks, log and
 * error reporting, text drawing and the string-table decoder.
 */
public class SystemHelpers {

    /** The value the account menu shows after its info label. */
    public static String infoValue = "";

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String emptyText() {
        return "";
    }

    /** The status text of a valid form: none. */
    public static String okFlag() {
        return "";
    }

    public static String infoValue() {
        return infoValue;
    }

    public static InputPanel footerPanel(MenuScreen menu) {
        return menu.panelH;
    }

    /** The main menu, the listener of the keys that go back to it. */
    public static MainScreen textKey() {
        return GameScreen.menuScreen;
    }

    public static MainActivity appContext() {
        return AppBootstrap.activity;
    }

    public static TextDialog currentDialog() {
        return GameScreen.activeDialog;
    }

    /** The popup menu that is open, or null. */
    public static Object menuSource() {
        return DialogView.activeMenu;
    }

    /** Writes a trace mark (its name and nesting level) to the log in debug mode. */
    public static void addOption(String name, int level) {
        if (Helpers.isDebug()) {
            System.out.println(level + " " + name);
        }
    }

    public static void drawString(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }
}
