package com.android.billingclient.api;

import com.bradetro.dragonball.GameHelper;

/**
 * The game's own guard predicate and string-table decoder kept in this package; not the billing library.
 */
public class _u6dfu6e3u6e5u6e3u6e3 {

    public static int _ۧۤۦۦ() {
        return 1;
    }

    public static String _ۨ۟ۥۤ(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
