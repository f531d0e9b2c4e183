package game;

import java.io.File;

/** The directory that holds the game's files; {@link #exists} tells whether it is there. */
public class Files {
    public static String path = System.getProperty("java.io.tmpdir") + File.separator + "game";
    public static boolean exists;

    /** Creates the directory when missing and refreshes {@link #exists}. */
    public static void sync() {
        File dir = new File(path);
        exists = dir.isDirectory() || dir.mkdirs();
    }
}
