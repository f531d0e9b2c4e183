package game;

/** Guard predicate holder and string-table decoder. */
public class Marker {
    public static int stage() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
