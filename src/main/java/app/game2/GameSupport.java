package app.game2;

import com.bradetro.dragonball.GameHelper;

/**
 * Helpers for the chat panel (ConnectionManager) and the resource loader: the guard, string
 * decoding, the panel's status code and path building.
 */
public class GameSupport {

    public static int getLimit() {
        return 1;
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Stores the status code, as text, as the chat panel's status. */
    public static void setCode(Object panel, int code) {
        if (getLimit() >= 0) ((InputPanel) panel).status = String.valueOf(code);
    }

    public static void appendPart(StringBuilder builder, char separator) {
        builder.append(separator);
    }

    public static void appendPart(StringBuilder builder, String part) {
        builder.append(part);
    }
}
