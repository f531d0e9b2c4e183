/*
 * Hands encoded string tables to GameHelper.decode unchanged; flag always returns the constant 1.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

/**
 * Decoder of the encoded string tables.
 */
public class TextDecoder {
    public static int flag() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
