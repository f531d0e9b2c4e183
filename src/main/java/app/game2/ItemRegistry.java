/*
 * Stores ItemInfo objects in the table that PlatformHelpers.table() returns, keyed by a boxed
 * Short, and reads them back by that key.
 */
package app.game2;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.AppHelpers;

public class ItemRegistry {
    private static final short[] encodedChars = {2618, 2599, 2614, 2622, 2675, 2599, 2614, 2622, 2595, 2623, 2610, 2599, 2614};
    public static EntryMap entries = new EntryMap(PlatformHelpers.decodeSlice(getEncodedChars(), 0, 13, 2643));

    public static void register(ItemInfo itemInfo) {
        // The key comes from Helpers.keyOf, so find(s) returns this item only when s equals that
        // key.
        AppHelpers.putItem(PlatformHelpers.table(), new Short(Helpers.keyOf(itemInfo)), itemInfo);
    }

    public static ItemInfo find(short s) {
        return (ItemInfo) Helpers.lookup(PlatformHelpers.table(), new Short(s));
    }

    public static ItemInfo get(short s) { return find(s); }

    public static short[] getEncodedChars() {
        return PlatformHelpers.guard() > 0 ? encodedChars : null;
    }
}
