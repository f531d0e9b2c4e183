package app.game2;

import java.util.Vector;

/**
 * A named list of game objects (members, labels, targets, sprites), kept in insertion order.
 */
public class ItemList extends Vector<Object> {
    /** The list's name, as given when it was made. */
    public String name;

    public ItemList(String name) {
        this.name = name;
    }

    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }
}
