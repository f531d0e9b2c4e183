package app.util;

/**
 * Guard predicate and table decoder used by StringConfig.
 */
public class GameUtils {

    public static int count() {
        return 1;
    }

    public static String copyRange(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
