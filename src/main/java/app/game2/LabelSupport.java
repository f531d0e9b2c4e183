package app.game2;

import java.util.Vector;

/**
 * Helpers for a character profile's time labels.
 */
public class LabelSupport {

    public static Object elementAt(Object list, int index) {
        return ((Vector<?>) list).elementAt(index);
    }

    /** A time label's value: its amount of units. */
    public static int getValue(TimeLabel label) {
        return label.amount;
    }

    /** The slot a label's entry is held in, -1 when the entry is not an item. */
    public static int slotOf(Object entry) {
        return entry instanceof Item ? ((Item) entry).itemSlot : -1;
    }
}
