package app.game;

import app.game2.BaseCodec;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.TextMetrics;

/**
 * Helpers of the screen base class (BaseCodec): label width, a soft key's active state, the
 * pending dialog, the current screen and canvas translation.
 */
public class ViewHelper {

    public static int getTextWidth(String text) {
        return TextMetrics.widthOf(text);
    }

    public static boolean isBufferActive(DialogView2 buffer) {
        return buffer.active;
    }

    /** The dialog waiting to be shown, or null. */
    public static Object getPending() {
        return GameHelper.pending;
    }

    public static BaseCodec getCurrentScreen() {
        return GameScreen.activeCodec;
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }
}
