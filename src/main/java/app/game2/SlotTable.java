package app.game2;

/**
 * A table of short slot values with a default for empty slots.
 */
public class SlotTable {
    public short[] slots = new short[0];
    public int count;
    public short defaultValue;

    /** Sets a slot, growing the table when the index is past its end; count follows. */
    public void set(int index, short value) {
        if (index < 0) {
            return;
        }
        if (index >= slots.length) {
            short[] grown = new short[index + 1];
            System.arraycopy(slots, 0, grown, 0, slots.length);
            for (int i = slots.length; i < grown.length; i++) {
                grown[i] = defaultValue;
            }
            slots = grown;
        }
        slots[index] = value;
        count = Math.max(count, index + 1);
    }
}
