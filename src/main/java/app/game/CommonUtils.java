package app.game;

/**
 * Helpers of the units: the guard of their accessors, whether unit drawing is locked, and the
 * string-table decoder.
 */
public class CommonUtils {

    /** Whether unit drawing is held back (while a screen change runs). */
    public static boolean locked;

    /** Guard predicate (the real path is taken above zero). */
    public static int isReady() {
        return 1;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
