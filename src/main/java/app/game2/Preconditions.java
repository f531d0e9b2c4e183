package app.game2;

/**
 * Argument checks for the immutable collections.
 */
public class Preconditions {

    /** A map entry may have neither a null key nor a null value. */
    public static void checkEntry(Object key, Object value) {
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }
}
