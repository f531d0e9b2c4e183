package app.game;

import java.util.Map;

/**
 * The key of a map entry.
 */
public class EntryHelper {

    public static Object key(Map.Entry entry) {
        return entry.getKey();
    }
}
