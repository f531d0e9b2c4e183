package com.android.billingclient.api;

import com.bradetro.dragonball.GameHelper;

/**
 * The game's string-table decoder kept in this package; not the billing library.
 */
public class TextCodec {

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
