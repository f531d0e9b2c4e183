package app.game2;

import java.util.Vector;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers for the login scene: the guard, string decoding, name entry and checks, notices and
 * the clock.
 */
public class GameGlobal {

    public static int guardValue() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void appendValue(StringBuilder builder, int value) {
        builder.append(value);
    }

    /** Parses the text as a number; throws NumberFormatException when it is not one. */
    public static long parse(String text) {
        return Long.parseLong(text);
    }

    /** True when the point (px, py) lies in the rectangle x, y, width, height. */
    public static boolean isInside(int px, int py, int x, int y, int width, int height) {
        return Geometry.intersects(px, py, x, y, width, height);
    }

    public static Object getItem(Object list, int index) {
        return guardValue() > 0 ? ((Vector<?>) list).elementAt(index) : null;
    }

    public static long getTimeNow() {
        return System.currentTimeMillis();
    }

    public static String getTitle() {
        return StringConfig.title;
    }

    /** Shows the text to the player in the program's message box. */
    public static void showText(String text) {
        app.game.GameScreen.showMessage(text);
    }

    /** True while a message box shows. */
    public static boolean hasPending() {
        return app.game.GameScreen.activeDialog != null;
    }

    /** Makes the canvas the game screen's drawing canvas (the instance made at start). */
    public static void setGraphics(DrawCanvas canvas) {
        if (AppBootstrap.INSTANCE != null) {
            AppBootstrap.INSTANCE.canvas = canvas;
        }
    }

    /** The label shown for a player: its name; none before a player is known (the login form). */
    public static String getNameLabel(Object player) {
        return guardValue() > 0 && player != null ? ((Player) player).name : null;
    }

    /**
     * The login: takes the account as the session's name, with the given login type, and sends
     * account, password and client version to the chosen server (RecordWriter.sendText).
     */
    public static void writeName(Object saveData, String name, String password, String version, byte mode) {
        GameSession.name = name;
        GameSession.mode = mode;
        ServerLink.open();
        RecordWriter.instance.sendText(name, password, version, mode);
    }

    /** Whether the last tap on the surface fell inside the rectangle. */
    public static boolean isInside(int x, int y, int width, int height) {
        return AppBootstrap.tapped && isInside(AppBootstrap.touchX, AppBootstrap.touchY, x, y, width, height);
    }
}
