package app.game;

/**
 * Tables of the loader: the subtitle of each server row.
 */
public class GraphicsUtils {

    public static String[] subtitles = new String[64];

    public static String[] getSubtitles() {
        return subtitles;
    }
}
