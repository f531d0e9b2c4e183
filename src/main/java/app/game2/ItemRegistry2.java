/*
 * Stores CountdownView objects in the shared map from GameUtils.map() under GameUtils.keyOf(view)
 * and fetches them back by short key with a cast; it also builds an EntryMap named from its
 * decoded table.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

public class ItemRegistry2 {
    public static void register(CountdownView view) {
        GameUtils.map().put(GameUtils.keyOf(view), view);
    }

    public static CountdownView find(short key) {
        return (CountdownView) GameUtils.map().get(key);
    }

    public static short[] getEncodedChars() {
        return encodedChars;
    }

    private static final short[] encodedChars = new short[]{2824, 2829, 2837, 2839, 2834, 2834};
    public static EntryMap registry = new EntryMap(GameHelper.decode(encodedChars, 0, 6, 2910));
}
