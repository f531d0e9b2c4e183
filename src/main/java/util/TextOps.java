/*
 * Holds a guard predicate that returns a constant -1, plus thin wrappers: finding or reading a
 * character in a text, and decoding a keyed span of a short table through GameHelper.
 */
package util;

import com.bradetro.dragonball.GameHelper;

/**
 * Guard predicate and character lookups on text.
 */
public class TextOps {

    public static int phase() {
        return -1;
    }

    public static int indexOf(String text, char c) {
        return text.indexOf(c);
    }

    public static char charAt(String text, int index) {
        return text.charAt(index);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
