package game;

import android.app.KeyguardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bradetro.dragonball.MainActivity;

import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.MainScreen;
import app.game2.ScreenView;
import app.game2.TextDialog;
import app.game2.TextMetrics;
import app.game2.Texts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Static helper hub of the package: the activity's layouts and views, the keyguard lock, the server
 * host of the chosen list entry, the screens and listeners the login scene reports to, its status
 * text, text drawing, payload numbers and error logging.
 */
public final class GameHelper {
    private GameHelper() {
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** Adds {@code child} to the layout {@code parent}. */
    public static void attachView(Object parent, Object child) {
        if (GameUtils.activeCount() > 0) ((ViewGroup) parent).addView((View) child);
    }

    /** The layout that holds the game view; the activity's content view. */
    public static RelativeLayout gameId() {
        return GameUtils.activeCount() > 0 ? MainActivity.gameLayout : null;
    }

    public static KeyguardManager.KeyguardLock keyguardFrom(Object manager, Object tag) {
        return GameUtils.activeCount() > 0 ? ((KeyguardManager) manager).newKeyguardLock((String) tag) : null;
    }

    /** Reads the next long number of a server payload. */
    public static long parseValue(Object payload) throws IOException {
        return GameUtils.activeCount() > 0 ? ((DataInputStream) payload).readLong() : 0L;
    }

    /**
     * The host of the chosen entry of the server table, or null while the table is not loaded yet or
     * the choice lies outside it.
     */
    public static String defaultHostName() {
        String[] hosts = GameUtils.serverAddresses();
        int index = MainScreen.choice;
        return hosts != null && index >= 0 && index < hosts.length ? hosts[index] : null;
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }

    public static void reportError(Exception e) {
        e.printStackTrace();
    }

    public static String getEmptyText() {
        return "";
    }

    /** The screen shown now. */
    public static ScreenView getCurrentScreen() {
        return GameUtils.guardValue() >= 0 ? ScreenView.current : null;
    }

    /** The main menu, listener of the scene's cancel, exit and ad messages (8882, 8885, ...). */
    public static MainScreen getDefaultKey() {
        return GameUtils.guardValue() >= 0 ? app.game.GameScreen.menuScreen : null;
    }

    /** The activity, from which links are opened. */
    public static MainActivity getRootKey() {
        return GameUtils.guardValue() >= 0 ? MainActivity.instance : null;
    }

    /** The text dialog open over the scene, if any. */
    public static TextDialog getSceneRef() {
        return GameUtils.guardValue() >= 0 ? app.game.GameScreen.activeDialog : null;
    }

    /** Sets the status line's text. */
    public static void setStatusText(Object text) {
        if (GameUtils.guardValue() >= 0) Texts.statusText = (String) text;
    }

    public static void drawText(Object font, Object canvas, Object text, int x, int y, int anchor) {
        if (GameUtils.guardValue() >= 0) ((TextMetrics) font).drawText((DrawCanvas) canvas, (String) text, x, y, anchor);
    }

    /** The last trace point the login scene passed: its tag and level. */
    public static String traceTag;
    public static int traceLevel;

    /** Records a trace point of the login scene's frame and draw steps (tag, level). */
    public static void addItem(String tag, int level) {
        traceTag = tag;
        traceLevel = level;
    }

    /** Whether the button holds a press not yet handed to its listener. */
    public static boolean hasCommand(Object button) {
        return GameUtils.guardValue() >= 0 ? ((DialogView2) button).pending > 0 : false;
    }

    /** The key code waiting in the current input, sent to the screen when Home is pressed. */
    public static int keyCode() {
        return GameUtils.guardValue() >= 0 ? com.bradetro.dragonball.GameHelper.keyCode() : 0;
    }

    /** Has the game surface drawn again. */
    public static void refresh() {
        GameUtils.requestRepaint();
    }
}
