package app.game2;

import android.graphics.Bitmap;

/**
 * A canvas painter with a current alpha, used by the drawing wrappers that work on raw Bitmaps.
 * The size of the drawing surface is shared.
 */
public class Renderer extends CanvasPainter {

    public static int width;
    public static int height;

    public int alpha = 255;

    /** Draws a region of the bitmap, flipped or rotated by transform, anchored at x, y. */
    public void drawBitmap(Bitmap bitmap, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
        drawBitmapTransformed(bitmap, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
    }

    public int getColor() {
        return paint.getColor();
    }
}
