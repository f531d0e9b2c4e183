package app.game;

/**
 * String-buffer helpers: an empty start, appending a number, a digit as text, the buffer's text.
 */
public class BufferCalls {

    public static String emptyString() {
        return "";
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    /** The hexadecimal digit of value (0..15) as a string. */
    public static String digitString(int value) {
        return String.valueOf(Character.forDigit(value, 16));
    }

    public static String asString(StringBuffer buffer) {
        return buffer.toString();
    }
}
