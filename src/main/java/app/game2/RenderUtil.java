package app.game2;

/**
 * Small drawing and text helpers of the countdown view, items and projectiles.
 */
public class RenderUtil {

    /** Guard predicate compared with 0 by its callers. */
    public static int guard() {
        return -1;
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** Text as shown in item names and descriptions: without surrounding blanks. */
    public static String cleanText(String text) {
        return text == null ? null : text.trim();
    }

    /** Draws the image at x, y with the anchor; the paint argument is the caller's default paint. */
    public static void drawImage(DrawCanvas canvas, BitmapWrapper image, int x, int y, int anchor, Object paint) {
        if (image != null) canvas.drawBitmap(image, x, y, anchor);
    }
}
