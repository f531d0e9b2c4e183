package game;

import java.util.Vector;

/** A list of named entries, looked up by name. */
public class Catalog {
    public final Vector<String> names = new Vector<>();

    /** The position of {@code name}, or -1 when it is not listed. */
    public int indexOf(String name) {
        return names.indexOf(name);
    }
}
