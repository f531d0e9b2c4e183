package app.game2;

/**
 * Text drawing and small helpers of the time and status rows.
 */
public class RenderUtils {

    /** Y position of each of the five status rows. */
    private static final int[] SLOT_POSITIONS = {40, 60, 80, 100, 120};
    /** Text style of each table: style i for table i. */
    private static final int[] STYLE_INDICES = {0, 1, 2, 3, 4, 5, 6, 7};

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static void appendValue(StringBuilder builder, Object value) {
        builder.append(value);
    }

    public static int[] slotPositions() {
        return SLOT_POSITIONS;
    }

    public static int[] styleIndices() {
        return STYLE_INDICES;
    }

    /** Font of the shadow drawn under styled text. */
    public static TextMetrics shadowPaint() {
        return TextMetrics.normal;
    }

    public static TextMetrics shadowFont() {
        return TextMetrics.bold;
    }

    /** The pending key becomes the screen's last state. */
    public static void applyPending(int key) {
        MainScreen.lastState = key;
    }

    /** Width of the bitmap, at least 1 so callers can divide by it. */
    public static int frameWidth(BitmapWrapper bitmap) {
        return Math.max(1, DrawCanvas.getWidth(bitmap));
    }

    public static void drawString(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }

    /** Draws the text over a copy in the shadow font. */
    public static void drawStyled(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor, TextMetrics shadow) {
        font.drawShadowed(canvas, text, x, y, anchor, shadow);
    }
}
