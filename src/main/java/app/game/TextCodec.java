package app.game;

/**
 * String-table decoder of the immutable maps.
 */
public class TextCodec {

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
