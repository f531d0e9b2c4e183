package app.game2;

import java.util.Vector;

/**
 * Guarded helpers of the sprite entities: text building, string tables, the effect list, the
 * shared images and the strip and decor settings.
 */
public class EffectHelpers {

    /** Number of times the effect list changed. */
    public static int changes;
    /** Slot of the decor overlay image (0: no decor). */
    public static int decorSlot;
    /** X at which the strip tiles start. */
    public static int stripStart;

    public static int guard() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static void appendInt(StringBuilder builder, int value) {
        if (guard() > 0) builder.append(value);
    }

    public static Object getAt(Object list, int index) {
        return guard() > 0 ? ((Vector) list).elementAt(index) : null;
    }

    public static int imageHeight(BitmapWrapper image) {
        return guard() > 0 ? image.getHeight() : 0;
    }

    public static BitmapWrapper resI() {
        return guard() > 0 ? SpriteEntity.resI : null;
    }

    public static int decorSlot() {
        return decorSlot;
    }

    public static int stripOffset() {
        return guard() > 0 ? stripStart : 0;
    }

    public static void onEffectsChanged() {
        if (guard() > 0) changes++;
    }
}
