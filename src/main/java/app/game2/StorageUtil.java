package app.game2;

import com.bradetro.dragonball.MainActivity;

/**
 * Paths and text helpers of the file store.
 */
public class StorageUtil {
    /** The app's private files directory. */
    public static String rootPath() {
        return MainActivity.instance.getFilesDir().getPath();
    }

    public static void append(StringBuilder builder, int value) {
        builder.append(value);
    }
}
