package app.game;

import app.core2.GameEditText;
import app.game2.AppBootstrap;
import app.game2.DrawCanvas;
import app.game2.InputPanel;
import app.game2.TextMetrics;

import com.bradetro.dragonball.MainActivity;

/**
 * Text helpers of the input panels and the link menu: text drawing and line height, the empty,
 * confirm and default texts, whether typing is allowed, the key-repeat delay, and the activity the
 * menu's links are opened from.
 */
public class TextHelpers {

    /** Label of the confirm button, and the message shown by default. */
    public static String confirmText = "";
    public static String defaultText = "";

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static void drawTextBox(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static int measureLineHeight(TextMetrics font) {
        return font.height();
    }

    public static String emptyText() {
        return "";
    }

    public static String getConfirmText() {
        return confirmText;
    }

    public static String getDefaultText() {
        return defaultText;
    }

    /** Typing goes to the panel only while the on-screen editor accepts input. */
    public static boolean isTextAllowed() {
        return GameEditText.inputEnabled;
    }

    public static void setDelay(InputPanel panel, int delay) {
        panel.setRepeatDelay(delay);
    }

    /** The activity the links are opened from. */
    public static MainActivity getEntryType() {
        return AppBootstrap.activity;
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }
}
