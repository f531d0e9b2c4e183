package app.game2;

import com.bradetro.dragonball.GameHelper;

/**
 * Clock, decoding and layout offsets for the timers.
 */
public class TimeHelpers {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** The padding a box keeps from its top. */
    public static int offsetOf(LayoutBox box) {
        return box.pad;
    }
}
