package app.game2;

import android.os.Bundle;

/**
 * Reads values out of a Bundle.
 */
public class BundleReader {

    /** The value under key as text, or null when absent. */
    public static String read(Bundle bundle, String key) {
        Object value = bundle != null ? bundle.get(key) : null;
        return value != null ? value.toString() : null;
    }
}
