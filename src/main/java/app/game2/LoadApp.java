package app.game2;

import java.io.File;

/**
 * Lists the app's stored files.
 */
public class LoadApp {

    /** The files in the directory; empty when it cannot be listed. */
    public static File[] getFiles(File dir) {
        File[] files = dir.listFiles();
        return files != null ? files : new File[0];
    }
}
