/*
 * Reads the running game, the sprite frames and values cast from untyped objects, and appends
 * numbers, each gated on a flag that always returns 1.
 */
package app.game2;

import java.util.Vector;

/**
 * Guarded accessors used by the high-score table, the travel animation and the trail actors.
 */
public class Accessors {

    /**
     * Each > 0 test below passes on this 1, so the null or zero fallbacks are never reached.
     */
    public static int getFlag() {
        return 1;
    }

    public static void appendInt(StringBuilder builder, int value) {
        if (getFlag() > 0) builder.append(value);
    }

    public static Object getAt(Object list, int index) {
        return getFlag() > 0 ? ((Vector) list).elementAt(index) : null;
    }

    public static BubbleGame current() {
        return getFlag() > 0 ? BubbleGame.instance : null;
    }

    public static SpriteFrame[] getFrames() {
        return getFlag() > 0 ? GameUtils.spriteFrames() : null;
    }

    public static short[][] getSprites(Object frame) {
        return getFlag() > 0 ? ((SpriteFrame) frame).cells : null;
    }

    /**
     * An object that is not a Unit2 throws ClassCastException instead of falling back to 0.
     */
    public static int getX(Object unit) {
        return getFlag() > 0 ? ((Unit2) unit).x : 0;
    }
}
