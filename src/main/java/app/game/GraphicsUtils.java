package app.game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;

/**
 * Tables of the loader (the subtitle of each server row) and icon drawing.
 */
public class GraphicsUtils {

    public static String[] subtitles = new String[64];

    public static String[] getSubtitles() {
        return subtitles;
    }

    public static void drawIcon(DrawCanvas canvas, BitmapWrapper icon, int x, int y, int anchor) {
        canvas.drawBitmap(icon, x, y, anchor);
    }
}
