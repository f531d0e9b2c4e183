package game;

/** Formats numbers for display with thousands separators. */
public class Formatter {
    public final StringBuilder text = new StringBuilder();

    /** {@code value} in decimal with a comma every three digits, e.g. 1234567 as 1,234,567. */
    public static String format(int value) {
        String digits = Long.toString(Math.abs((long) value));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0)
                sb.append(',');
            sb.append(digits.charAt(i));
        }
        return value < 0 ? "-" + sb : sb.toString();
    }

    /** The text built so far. */
    public String output() {
        return text.toString();
    }
}
