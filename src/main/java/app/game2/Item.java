package app.game2;

/**
 * An inventory item: its id, stack count, value, price, slot and attributes.
 */
public class Item {
    public short id;
    /** Name shown in a list. */
    public String name;
    /** True while the item is held and usable. */
    public boolean active;
    public int[] attributes;
    public int count;
    /** Number of this item in the stack. */
    public int itemCount;
    public int itemPrice;
    public int itemSlot;
    public int itemValue;
    public IoStream stream;
    /** x where the item lies. */
    public int x;
    /** y where the item lies. */
    public int y;

    /**
     * Uses one of the stack; the item stops being active when none is left.
     */
    public void use() {
        if (itemCount > 0) {
            itemCount--;
        }
        active = itemCount > 0;
    }
}
