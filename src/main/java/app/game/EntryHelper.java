package app.game;

import app.game2.Entry;

/**
 * The key of a map entry.
 */
public class EntryHelper {

    public static String key(Entry entry) {
        return entry.name;
    }
}
