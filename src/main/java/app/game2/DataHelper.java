package app.game2;

import java.util.Vector;

/**
 * Helpers for item lists, frame slots and number text.
 */
public class DataHelper {

    public static void appendNumber(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static Object get(Object list, int index) {
        return ((Vector) list).elementAt(index);
    }

    /** The slot's index. */
    public static int indexOf(FrameSlot slot) {
        return slot.index;
    }
}
