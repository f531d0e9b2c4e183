package app.game;

/**
 * The key material of the hex text decoder (app.game2.GameUtils.decodeString(String)): its seed,
 * the characters its rounds append, and the string-buffer steps of those rounds. The key text is
 * not part of the sources, so the seed is empty and no key is made here.
 */
public class GameHelper3 {

    /** The seed both working strings of the decoder start from. */
    public static String key1() {
        return "";
    }

    /** The character of the seed that round i appends, as text; empty past the seed's end. */
    public static String charAt(int i) {
        String key = key1();
        return i >= 0 && i < key.length() ? String.valueOf(key.charAt(i)) : "";
    }

    /** Appends a round's value to the buffer. */
    public static StringBuffer mix(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    /** The buffer's text, the working string of the next round. */
    public static String pick(StringBuffer buffer) {
        return buffer.toString();
    }
}
