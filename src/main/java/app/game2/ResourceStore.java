package app.game2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bradetro.dragonball.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Where the program's resources come from: files downloaded into the local base path first,
 * then the app's assets (under the asset folder). Loaded images are cached by name.
 */
public class ResourceStore {

    public static ResourceStore instance = new ResourceStore();
    /** Directory of resources stored on the device; null until the activity sets it. */
    public static String basePath;
    /** Folder inside the assets that holds the shipped resources ("" for the root). */
    public static String assetFolder = "";

    private static final Hashtable<String, BitmapWrapper> cache = new Hashtable<>();

    /** Opens a resource by name, or null when it is neither stored locally nor shipped. */
    public static InputStream open(String name) {
        try {
            if (basePath != null) {
                File file = new File(basePath, name);
                if (file.isFile()) return new FileInputStream(file);
            }
            String path = name.startsWith("/") ? name.substring(1) : name;
            return MainActivity.assets.open(assetFolder.isEmpty() ? path : assetFolder + "/" + path);
        } catch (IOException e) {
            app.game.GameHelper.logError(e);
            return null;
        }
    }

    /** The whole resource as bytes, or null when it cannot be read. */
    public static byte[] loadBytes(String name) {
        InputStream in = open(name);
        if (in == null) return null;
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The named image, decoded once and then served from the cache; null when missing. */
    public static BitmapWrapper loadResource(String name) {
        BitmapWrapper image = cache.get(name);
        if (image != null) return image;
        byte[] bytes = loadBytes(name);
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) return null;
        image = new BitmapWrapper(bitmap);
        cache.put(name, image);
        return image;
    }

    public static void clearCache() {
        cache.clear();
    }

    public static String formatLong(long value) {
        return MathUtils.formatLong(value);
    }
}
