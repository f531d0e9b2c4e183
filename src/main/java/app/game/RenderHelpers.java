package app.game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;
import app.game2.SpriteEntity;
import app.game2.Unit;

/**
 * Drawing helpers of the sprite entities and slot renderers: region draws, image widths, canvas
 * translation, the shared images and scratch table, and the log.
 */
public class RenderHelpers {

    /** Shared slot-row and card images (loaded by the entities on first use). */
    public static BitmapWrapper resA;
    public static BitmapWrapper resD;
    /** Height above an entity's point at which a splash counts as near. */
    public static int splashOffset = 10;
    /** Per-entity scratch values. */
    public static int[] tempInts = new int[64];

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** Draws a region of the bitmap (J2ME drawRegion) with a transform, optionally mirrored. */
    public static void drawFrame(DrawCanvas canvas, BitmapWrapper bitmap, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor, boolean flip) {
        canvas.drawBitmapTransformed(bitmap, srcX, srcY, width, height, transform, x, y, anchor, flip);
    }

    public static void drawState(SpriteEntity entity, DrawCanvas canvas) {
        entity.drawSelf(canvas);
    }

    public static int imageWidth(BitmapWrapper image) {
        return image.getWidth();
    }

    public static void translate(DrawCanvas canvas, int dx, int dy) {
        canvas.painter.translate(dx, dy);
    }

    public static BitmapWrapper resA() {
        return resA;
    }

    public static BitmapWrapper resD() {
        return resD;
    }

    public static int splashOffset() {
        return splashOffset;
    }

    public static int[] tempInts() {
        return tempInts;
    }

    public static int unitY(Unit unit) {
        return unit.tileY;
    }

    public static void logLine(String text) {
        System.out.println(text);
    }
}
