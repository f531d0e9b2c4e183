package app.game2;

import android.graphics.Paint;

/**
 * A text style: the android Paint that draws it (colour, size, antialiasing) plus the colour of
 * the shadow or outline drawn under it (-1 for none). The shared styles are static.
 */
public class Paint2 {

    /** The paint in use. */
    public static Paint2 current;

    public static Paint2 DEFAULT_PAINT = new Paint2(0xFFFFFFFF, 12f, -1);
    public static Paint2 titlePaint = new Paint2(0xFFFFFF00, 14f, 0xFF000000);
    public static Paint2 textPaint = new Paint2(0xFFFFFFFF, 12f, -1);
    public static Paint2 shadowPaint = new Paint2(0xFFFFFFFF, 12f, 0xFF000000);
    public static Paint2 borderPaint = new Paint2(0xFF000000, 12f, -1);

    public final Paint paint;
    public int shadowColor;

    public Paint2() {
        this(0xFFFFFFFF, 12f, -1);
    }

    public Paint2(int color, float size, int shadowColor) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(size);
        this.shadowColor = shadowColor;
    }

    /** A copy of another style, to be changed without touching the shared one. */
    public Paint2(Paint2 other) {
        paint = new Paint(other.paint);
        shadowColor = other.shadowColor;
    }
}
