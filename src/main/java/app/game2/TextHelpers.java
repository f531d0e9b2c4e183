package app.game2;

import android.content.Intent;
import android.util.Log;

/**
 * Text helpers of the input panel, the time formatter and the store link: empty and default
 * texts, slicing, fonts, drawing a text box, and the state the formatter animates with.
 */
public class TextHelpers {

    /** The state applied while the formatter animates. */
    private static final int ACTIVE_STATE = 1;

    public static String emptyText() {
        return "";
    }

    public static String toText(StringBuilder builder) {
        return builder.toString();
    }

    /** length characters of text from start. */
    public static String slice(String text, int start, int length) {
        return text.substring(start, start + length);
    }

    public static String getConfirmText() {
        return StringConfig.DEFAULT_CONFIRM;
    }

    public static String getDefaultText() {
        return StringConfig.DEFAULT_TEXT;
    }

    /** The kind of request a store link is opened with: viewing it. */
    public static String getEntryType() {
        return Intent.ACTION_VIEW;
    }

    /** Typed characters are taken while no dialog is waiting to be closed. */
    public static boolean isTextAllowed() {
        return !Unit2.pending;
    }

    /** Sets the ticks the panel waits before it repeats a held key. */
    public static void setDelay(InputPanel panel, int delay) {
        panel.lastTick = delay;
    }

    public static void drawTextBox(TextMetrics font, DrawCanvas g, String text, int x, int y, int anchor) {
        if (font != null && text != null) {
            font.drawText(g, text, x, y, anchor);
        }
    }

    public static TextMetrics modeFont() {
        return TextMetrics.large;
    }

    public static TextMetrics rootFont() {
        return TextMetrics.normal;
    }

    public static TextMetrics systemFont() {
        return TextMetrics.small;
    }

    public static int activeState() {
        return ACTIVE_STATE;
    }

    /** The number of the screen shown now. */
    public static int currentType() {
        return Screens.current;
    }

    /** The cached image job of an asset, stored under the key prefix followed by its path. */
    public static PrintJob parseJob(String assetPath, String keyPrefix) {
        return CacheStore.loadEntry(keyPrefix + assetPath, CacheStore.defaultMap);
    }

    public static void logError(Exception e) {
        Log.e("game", String.valueOf(e), e);
    }
}
