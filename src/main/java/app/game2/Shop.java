package app.game2;

/**
 * The shop: the items for sale and owned, the catalog and when it was opened (shared), and a shop window's count and selection.
 */
public class Shop {
    public static ItemVector items = new ItemVector();
    public static ItemVector owned = new ItemVector();
    public static Catalog catalog;
    /** Time (ms) a shop was last opened. */
    public static long time;

    public int count;
    public int selection;
    public int selected;
    private boolean opened;

    /** Opens the shop window on its first entry. */
    public void open() {
        opened = true;
        selection = 0;
        selected = 0;
        count = items.size();
        time = System.currentTimeMillis();
    }

    public boolean isOpen() {
        return opened;
    }
}
