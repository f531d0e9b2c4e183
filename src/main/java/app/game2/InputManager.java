package app.game2;

import java.io.IOException;
import java.io.InputStream;

import android.view.View;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers for TimeFormatter: number text, asset loading, the mode flags, the status rows' key
 * codes and the network wait.
 */
public class InputManager {
    /** Whether each of the two modes has been entered. */
    private static final boolean[] FLAGS = new boolean[2];
    /** The key code bound to each of the five status rows. */
    private static final int[] KEY_CODES = new int[5];

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static int lengthOf(String text) {
        return text.length();
    }

    public static int parseDigits(String digits) {
        return Integer.parseInt(digits);
    }

    public static boolean[] flagArray() {
        return FLAGS;
    }

    public static int[] keyCodes() {
        return KEY_CODES;
    }

    public static TextMetrics smallFont() {
        return GameUtils.smallFont();
    }

    /** The current scene configuration, null before one is set. */
    public static SceneConfig currentConfig() {
        return Game.config;
    }

    /** True while the connection's I/O thread runs. */
    public static boolean isRunning() {
        Connection connection = Connection.getInstance();
        return connection != null && connection.ioThread != null && connection.ioThread.isAlive();
    }

    public static BitmapWrapper loadBitmap(String path) {
        return ResourceLoader.load(path);
    }

    /** The bytes of the asset, or null when there is none. */
    public static byte[] encodeBytes(String assetPath) {
        if (app.core2.GameView.appContext == null) {
            return null;
        }
        try (InputStream in = app.core2.GameView.appContext.getAssets().open(assetPath)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Takes the focus off the view. */
    public static void clearView(Object view) {
        if (view instanceof View) {
            ((View) view).clearFocus();
        }
    }
}
