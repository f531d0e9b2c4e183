/*
 * Keeps a registry of item kinds in the list from PlatformHelpers.items(). register writes each
 * kind's id as one byte to the stream from Helpers.getOutput() and appends the kind to that list.
 * values, findById and isRegistered each walk the list by index, so they see kinds in registration
 * order and take time linear in its size.
 */
package app.game2;

import com.bradetro.dragonball.CoreHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class ItemKind {
    /** The ids of the registered kinds, one byte each, in registration order (register). */
    public static Object output = new java.io.ByteArrayOutputStream();

    private static final short[] encoded = {654, 699, 660, 665, 662, 689, 661, 665, 671, 669, 2288, 2232, 2289, 2300, 2232, 2289, 2293, 2297, 2303, 2301, 2283};

    public int flags;
    public String name;
    public int maxStack;
    public short[] codes;
    public int id;

    /**
     * Both static lists are built from the 21 encoded values: items from the first 10 and entries
     * from the last 11.
     */
    public static ItemList items = new ItemList(ParcelHelpers.decodeRange(getEncoded(), 0, 10, 760));
    public static EntryMap entries = new EntryMap(GameHelper.decodeRange(getEncoded(), 10, 11, 2200));

    /** Every registered kind, in registration order. */
    public static ItemKind[] values() {
        ItemKind[] kinds = new ItemKind[AppHelpers.sizeOf(PlatformHelpers.items())];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = (ItemKind) DataHelper.get(PlatformHelpers.items(), i);
        }
        return kinds;
    }

    /**
     * Returns the first kind whose id matches, or null when none does; when ids repeat, the
     * earliest registered kind wins.
     */
    public static ItemKind findById(short id) {
        for (int i = 0; i < AppHelpers.sizeOf(PlatformHelpers.items()); i++) {
            final ItemKind item = (ItemKind) DataHelper.get(PlatformHelpers.items(), i);
            if (GameUtils.idOf(item) == id) {
                return item;
            }
        }

        return null;
    }

    public static void register(ItemKind item) {
        // The cast keeps only the low 8 bits, so an id of 300 is written as 44 and ids above 127
        // come out negative.
        CoreHelper.writeByte(Helpers.getOutput(), (byte) GameUtils.idOf(item));
        CoreHelper.writeObject(PlatformHelpers.items(), item);
    }

    public static boolean isRegistered(int id) {

        for (int i = 0; i < AppHelpers.sizeOf(PlatformHelpers.items()); i++) {
            if (GameUtils.idOf((ItemKind) DataHelper.get(PlatformHelpers.items(), i)) == id) {
                return true;
            }
        }

        return false;
    }

    public static short[] getEncoded() {
        // Returns null instead of the array while checkState() is positive.
        if (ParcelHelpers.checkState() > 0) return null;

        return encoded;
    }
}
