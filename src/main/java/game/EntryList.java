package game;

import java.util.Vector;

/** An ordered list of entries. */
public class EntryList {
    public final Vector<Entry> entries = new Vector<>();

    /** The entry at {@code index}, or null outside the list. */
    public Entry get(int index) {
        return index >= 0 && index < entries.size() ? entries.elementAt(index) : null;
    }
}
