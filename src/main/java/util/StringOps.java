package util;

/**
 * Small text builders: the empty text, buffer to text, hex digits and int appending.
 */
public class StringOps {

    public static String empty() {
        return "";
    }

    public static String toText(StringBuffer buffer) {
        return buffer.toString();
    }

    /** The lower-case hex digit for a value from 0 to 15. */
    public static char digit(int value) {
        return Character.forDigit(value, 16);
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }
}
