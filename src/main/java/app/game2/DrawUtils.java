package app.game2;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * Drawing helpers over a CanvasPainter's Android canvas and paint, colour channels, list access
 * and the clock.
 */
public class DrawUtils {

    private static final Paint linePaint = new Paint();

    static {
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public static Canvas getCanvas(CanvasPainter painter) {
        return painter.canvas;
    }

    public static int getClipLeft(CanvasPainter painter) {
        return painter.canvas.getClipBounds().left;
    }

    public static int getClipTop(CanvasPainter painter) {
        return painter.canvas.getClipBounds().top;
    }

    /** Height of one line of text in the painter's font. */
    public static int getLineHeight(CanvasPainter painter) {
        return (int) Math.ceil(painter.paint.getFontSpacing());
    }

    public static void setAlpha(CanvasPainter painter, int alpha) {
        painter.paint.setAlpha(alpha);
    }

    public static int getGreen(int color) {
        return (color >> 8) & 0xFF;
    }

    /** The paint outlines are drawn with. */
    public static Paint getLineColor() {
        return linePaint;
    }

    public static int getSize(Vector list) {
        return list.size();
    }

    public static Object getItem(Vector list, int index) {
        return list.elementAt(index);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Fills a width x height panel at x, y by tiling the image, cutting the last row and column. */
    public static void drawPanel(BitmapWrapper image, int x, int y, int width, int height, DrawCanvas canvas) {
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            return;
        }
        int tileW = DrawCanvas.getScaledWidth(image);
        int tileH = DrawCanvas.getScaledHeight(image);
        for (int ty = 0; ty < height; ty += tileH) {
            for (int tx = 0; tx < width; tx += tileW) {
                int w = Math.min(tileW, width - tx);
                int h = Math.min(tileH, height - ty);
                canvas.drawBitmapTransformed(image, 0, 0, w, h, 0, x + tx, y + ty, 0);
            }
        }
    }
}
