package game;

import app.game2.BitmapWrapper;

/** The in-game store: the product keys on offer, their count and the store banner. */
public class Store {
    public static String[] keys;
    public static int count;
    public static BitmapWrapper banner;

    /** Open when there is at least one product. */
    public static boolean isAvailable() {
        return count > 0;
    }

    /** Recounts the products from the keys. */
    public static void refresh() {
        count = keys == null ? 0 : keys.length;
    }
}
