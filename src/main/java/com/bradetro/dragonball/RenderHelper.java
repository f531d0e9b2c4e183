package com.bradetro.dragonball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import util.Beacon;

/** Static drawing accessors used by app.game2.CanvasPainter. */
public final class RenderHelper {

    private RenderHelper() {
    }

    /** The paint style a filled rectangle is drawn with. */
    public static Paint.Style getFillColor() {
        return Beacon.level() > 0 ? Paint.Style.FILL : null;
    }

    public static void drawBitmap(Object canvas, Object bitmap, float left, float top, Object paint) {
        if (Beacon.level() > 0) {
            ((Canvas) canvas).drawBitmap((Bitmap) bitmap, left, top, (Paint) paint);
        }
    }

    /** Guard predicate of the outline drawing: outlines are skipped only when it holds. */
    public static boolean shouldSkipDraw() {
        return false;
    }
}
