package app.game2;

import com.bradetro.dragonball.GameHelper;

/**
 * Text helpers of the URL rewriter.
 */
public class StringOps {
    public static String slice(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Every occurrence of target in text replaced by replacement. */
    public static String replace(String text, String target, String replacement) {
        if (text == null || target == null || target.isEmpty()) {
            return text;
        }
        return text.replace(target, replacement == null ? "" : replacement);
    }

    public static StringBuilder appendTo(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /** The character code of a value. */
    public static int codeOf(int value) {
        return (char) value;
    }

    public static String textOf(TimeLabel label) {
        return label.toText();
    }

    public static int numberOf(TimeLabel label) {
        return label.amount;
    }

    public static TextMetrics paint() {
        return TextMetrics.normal;
    }
}
