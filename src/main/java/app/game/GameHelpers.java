package app.game;

import app.game2.BaseCodec;
import app.game2.DrawCanvas;
import app.game2.TextMetrics;

/**
 * Helpers of the overlay text: its fonts and text drawing, the text it resets to, the screen it
 * schedules its refresh on, and whether an animation plays.
 */
public class GameHelpers {

    /** Text the overlay resets to. */
    public static String defaultText = "";

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    public static String getDefaultText() {
        return defaultText;
    }

    public static TextMetrics getSmallFont() {
        return TextMetrics.small;
    }

    /** The active screen. */
    public static BaseCodec getView() {
        return GameScreen.activeCodec;
    }

    public static boolean isPlaying() {
        return GameScreen.playing;
    }
}
