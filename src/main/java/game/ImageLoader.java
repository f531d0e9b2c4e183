/*
 * Caches images by name: the first request loads through BitmapWrapper, and later ones reuse the
 * stored image.
 */
package game;

import app.game2.BitmapWrapper;

import java.util.HashMap;
import java.util.Map;

/** Loads images by name once and keeps them. */
public class ImageLoader {
    private static final Map<String, BitmapWrapper> cache = new HashMap<>();

    public static BitmapWrapper load(String name) {
        BitmapWrapper image = cache.get(name);
        if (image == null) {
            image = BitmapWrapper.load(name);
            // A null result stays uncached, so a later call tries the load again.
            if (image != null)
                cache.put(name, image);
        }
        return image;
    }
}
