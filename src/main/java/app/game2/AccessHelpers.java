package app.game2;

import java.util.Vector;

/**
 * Helpers for the cache store: path building and expired-key lists.
 */
public class AccessHelpers {

    public static void appendPath(StringBuilder builder, String part) {
        builder.append(part);
    }

    public static Object getKeyAt(Vector keys, int index) {
        return keys.elementAt(index);
    }
}
