package app.game;

/**
 * Small string-buffer helpers of the decoders that take encoded text.
 */
public class StringHelpers {

    public static String emptyString() {
        return "";
    }

    public static String blank() {
        return "";
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /** The decimal digit character of value (0..9) as a string. */
    public static String digitOf(int value) {
        return String.valueOf(Character.forDigit(value, 10));
    }

    public static String asString(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String bufferToString(StringBuffer buffer) {
        return buffer.toString();
    }
}
