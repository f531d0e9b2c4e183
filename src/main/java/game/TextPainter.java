package game;

import android.graphics.Paint;

import app.game2.CanvasPainter;

/** Draws text through a canvas painter. */
public class TextPainter {
    public CanvasPainter painter;

    public TextPainter(CanvasPainter painter) {
        this.painter = painter;
    }

    public void drawText(String text, int x, int y, int anchor, Paint paint) {
        painter.drawText(text, x, y, anchor, paint);
    }

    /** The height of one line of text in the painter's paint, in pixels. */
    public int lineHeight() {
        Paint.FontMetricsInt metrics = painter.paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }
}
