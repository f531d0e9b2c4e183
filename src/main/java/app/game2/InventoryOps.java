package app.game2;

/**
 * Operations on the player's inventory.
 */
public class InventoryOps {
    /** The player's inventory. */
    public static Inventory inventory = new Inventory();

    /** Adds the slot's items, unless the inventory is full. */
    public static void add(ItemSlot slot) {
        if (inventory.capacity == 0 || inventory.items.size() < inventory.capacity) {
            inventory.items.addElement(slot);
        }
    }
}
