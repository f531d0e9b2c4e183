package app.game2;

/**
 * A shop or inventory menu row: an item id and an amount.
 */
public class MenuItemData {
    public short id;
    public int amount;

    /** The item's name from the item registry, or null for an unknown id. */
    public String title() {
        ItemInfo info = ItemRegistry.find(id);
        return info != null ? info.name : null;
    }
}
