package app.game2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bradetro.dragonball.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The game's image type (the J2ME Image of the port): wraps an android.graphics.Bitmap, with the
 * region origin a sprite image is cut from and its kind.
 */
public class BitmapWrapper {

    /** The pixels; null until the image is loaded. */
    public Bitmap bitmap;
    /** Image kind, as the loader that made the image sets it. */
    public int kind;
    /** Origin of the region this image is drawn from. */
    public int srcX;
    public int srcY;

    public BitmapWrapper() {
    }

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    /**
     * Makes an image from ARGB pixels, row by row. Without alpha processing every pixel is made
     * opaque, as J2ME's createRGBImage does.
     */
    public static BitmapWrapper createRgbImage(int[] rgb, int width, int height, boolean alpha) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length && i < rgb.length; i++) {
            pixels[i] = alpha ? rgb[i] : rgb[i] | 0xFF000000;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return new BitmapWrapper(bitmap);
    }

    /**
     * Copies the ARGB pixels of a region into buffer (J2ME getRGB): row r of the region goes to
     * buffer[offset + r * scanLength].
     */
    public void drawRow(int[] buffer, int offset, int scanLength, int x, int y, int width, int height) {
        bitmap.getPixels(buffer, offset, scanLength, x, y, width, height);
    }

    /** Loads the named image from the app's assets (a leading slash dropped); null when it cannot be read. */
    public static BitmapWrapper load(String name) {
        try (InputStream in = MainActivity.assets.open(name.startsWith("/") ? name.substring(1) : name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap != null ? new BitmapWrapper(bitmap) : null;
        } catch (IOException e) {
            app.game.GameHelper.logError(e);
            return null;
        }
    }

    /** The image encoded as PNG. */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
