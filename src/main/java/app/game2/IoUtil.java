package app.game2;

import java.io.File;

/**
 * File and text helpers for FileStore.
 */
public class IoUtil {

    public static String buildString(StringBuilder builder) {
        return builder.toString();
    }

    public static boolean delete(File file) {
        return file.delete();
    }
}
