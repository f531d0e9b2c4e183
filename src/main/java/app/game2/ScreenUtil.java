package app.game2;

import android.util.Log;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers of the login scene and the fighters: screen geometry, labels, fonts, the countdown,
 * the session's restart and resume, stored ints, image regions and error reports.
 */
public class ScreenUtil {

    /** Width of a column on the fighters' field, in pixels. */
    private static final byte COLUMN_WIDTH = 24;

    /** The view shown over the scene (a wait or loading view), or null. */
    public static Object shownView;

    public static int guardValue() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** The width of a column, by which x positions are compared as columns. */
    public static byte divisor() {
        return COLUMN_WIDTH;
    }

    /** The screen's middle line, around which the scene's box and panels are placed. */
    public static int getBaseY() {
        return app.game.GameScreen.height / 2;
    }

    public static int getCenterX() {
        return app.game.GameScreen.width / 2;
    }

    /** The top of the fighters' field. */
    public static int minY() {
        return LookupUtil.offsetY;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Seconds left on the scene's countdown. */
    public static int getCountdown() {
        return GameScene.countdown;
    }

    public static boolean isOpponentReady(GameScene scene) {
        return GameScene.ready;
    }

    public static boolean isFacingLeft(Fighter2 fighter) {
        return fighter.facingLeft;
    }

    /** True when there is a screen view to show. */
    public static boolean isShown(ScreenView view) {
        return view != null;
    }

    /** The channel slot the player picked. */
    public static int getSlotIndex() {
        return AppBootstrap.channelId;
    }

    public static TextMetrics getSmallFont() {
        return TextMetrics.small;
    }

    public static String getTitlePrefix() {
        return StringConfig.DEFAULT_HEADER;
    }

    public static String getConfirmPrefix() {
        return StringConfig.DEFAULT_PREFIX;
    }

    public static String getFooterText() {
        return StringConfig.DEFAULT_FOOTER;
    }

    public static String getToggleLabel() {
        return StringConfig.DEFAULT_LABEL;
    }

    public static String getMenuLabel() {
        return StringConfig.DEFAULT_TITLE;
    }

    public static String getHelpLabel() {
        return StringConfig.DEFAULT_HINT;
    }

    public static String getRestartLabel() {
        return StringConfig.DEFAULT_CONFIRM;
    }

    public static String getExitLabel() {
        return StringConfig.DEFAULT_CANCEL;
    }

    /** Starts the session again from now. */
    public static void restart() {
        Session.getInstance().reset();
        Session.getInstance().resume();
    }

    public static void resume() {
        Session.getInstance().resume();
    }

    public static void show(Object view) {
        shownView = view;
    }

    public static void saveInt(String key, int value) {
        Storage.saveInt(key, value);
    }

    /** Asks for a name again: the saved record is dropped and the name starts as given. */
    public static void requestName(SaveData data, String initial) {
        data.data = null;
        data.loaded = false;
        Settings.name = initial;
    }

    /** Draws a region of an image: source (sx, sy, width, height), transform, at (x, y, anchor). */
    public static void drawRegion(DrawCanvas g, BitmapWrapper image, int sx, int sy, int width, int height,
            int transform, int x, int y, int anchor) {
        if (image != null && width > 0 && height > 0) {
            g.drawBitmapTransformed(image, sx, sy, width, height, transform, x, y, anchor);
        }
    }

    public static void report(String tag, Object state) {
        Log.w(tag == null ? "game" : tag, String.valueOf(state));
    }
}
