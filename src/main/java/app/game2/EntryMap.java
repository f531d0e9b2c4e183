package app.game2;

import java.util.Hashtable;

/**
 * A named key-to-value table (resource caches, registries, request queues).
 */
public class EntryMap extends Hashtable<Object, Object> {

    public String name;

    public EntryMap() {
    }

    public EntryMap(String name) {
        this.name = name;
    }
}
