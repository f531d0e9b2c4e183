package app.game;

import app.game2.BitmapWrapper;
import app.game2.Connection;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.GameCore;
import app.game2.InputPanel;
import app.game2.MathUtils;
import app.game2.TextMetrics;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Helpers of the main menu (MainScreen): its status line and dialog hint texts, the menu arrow
 * sheet, the panel and title its events show, the connection check, button visibility, event
 * polling, save-file and server-table reading, log and error reporting, text drawing and the
 * string-table decoder.
 */
public class GameSupport {

    /** The status line drawn at the screen's edge, and the hint drawn while a dialog is open. */
    public static String statusText = "";
    public static String dialogText = "";
    /** The title of the two-button overlay the menu shows for event 14. */
    public static String rootText = "";
    /** The menu arrow sheet (7x7 cells stacked vertically, one row a stage). */
    public static BitmapWrapper arrow;
    /** The input panel the menu shows for event 12. */
    public static InputPanel eventSource;

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String defaultText() {
        return GameHelper.defaultText();
    }

    public static String getEmptyValue() {
        return "";
    }

    public static String statusText() {
        return statusText;
    }

    public static String dialogText() {
        return dialogText;
    }

    public static String getRoot() {
        return rootText;
    }

    public static BitmapWrapper getArrow() {
        return arrow;
    }

    public static InputPanel getEventSource() {
        return eventSource;
    }

    /** Whether the server connection is established. */
    public static boolean isConnected() {
        Connection connection = Connection.getInstance();
        return connection != null && connection.isConnected();
    }

    /** True when a tap was lifted inside the button: the menu's touch path takes it as chosen. */
    public static boolean isVisible(DialogView2 view) {
        return view.isReady();
    }

    /** Lets the core loop take the pending input events. */
    public static void pollEvents() {
        GameCore.poll();
    }

    public static byte readByte(DataInputStream in) throws IOException {
        return in.readByte();
    }

    public static short parseShort(String text) {
        return Short.parseShort(text);
    }

    public static String[] split(String text, String separator, int index) {
        return MathUtils.splitAtIndex(text, separator, index);
    }

    public static void drawCentered(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static void logError(IOException e) {
        e.printStackTrace();
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }
}
