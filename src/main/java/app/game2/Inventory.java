package app.game2;

/**
 * A player's inventory: its items, how many it can hold, and the data of the chosen item.
 */
public class Inventory {
    public ItemVector items = new ItemVector();
    public int capacity;
    public ItemInfo data;

    /** True when the player's inventory holds the item. */
    public static boolean canUse(Object item) {
        return item != null && InventoryOps.inventory.items.contains(item);
    }

    /** Index in the player's inventory of the item with the id, -1 when there is none. */
    public static int slotOf(int id) {
        ItemVector items = InventoryOps.inventory.items;
        for (int i = 0; i < items.size(); i++) {
            Object o = items.elementAt(i);
            if (o instanceof Item && ((Item) o).id == id) {
                return i;
            }
        }
        return -1;
    }
}
