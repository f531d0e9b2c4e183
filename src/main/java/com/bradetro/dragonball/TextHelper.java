package com.bradetro.dragonball;

import util.Beacon;

/** Static text accessors of app.game2.UrlRewriter: its decoder and the substring test of its rules. */
public final class TextHelper {

    private TextHelper() {
    }

    /** Whether text contains part; the rewrite rules test several parts of one path this way. */
    public static boolean matches(Object text, Object part) {
        return Beacon.level() > 0 ? ((String) text).indexOf((String) part) >= 0 : false;
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
