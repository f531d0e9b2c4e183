package app.game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;
import app.game2.Unit2;

/**
 * Helpers of the party members: the clock, drawing one frame of a unit's image, and the
 * string-table decoder.
 */
public class SystemHelper {

    public static String defaultText() {
        return "";
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Draws frame `frame` of the unit's image (or the default unit image) centred at (x, y),
     * mirrored when facing is negative; stretch lets the frame be scaled with the canvas.
     */
    public static void drawUnit(Unit2 unit, DrawCanvas canvas, int x, int y, int facing, int frame, boolean stretch) {
        BitmapWrapper image = unit.source != null ? unit.source : Unit2.defaultImage;
        if (image == null || unit.frameWidth <= 0 || unit.frameHeight <= 0) {
            return;
        }
        int columns = Math.max(1, DrawCanvas.getWidth(image) / unit.frameWidth);
        int cell = Math.max(0, frame);
        canvas.drawBitmapTransformed(image, (cell % columns) * unit.frameWidth, (cell / columns) * unit.frameHeight,
                unit.frameWidth, unit.frameHeight, facing < 0 ? 2 : 0, x, y, 3, stretch);
    }
}
