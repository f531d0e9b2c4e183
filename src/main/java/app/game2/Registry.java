package app.game2;

import java.util.Hashtable;
import java.util.Vector;

import app.core.CoreCallback;

/**
 * Callbacks registered by name, and the shared list of creatures on the current map.
 */
public class Registry {

    /** The creatures of the current map, nearest first as the map adds them. */
    public static Vector<Creature> creatures = new Vector<>();

    private final Hashtable<String, CoreCallback> callbacks = new Hashtable<>();

    public static Vector<Creature> getCreatures() {
        return creatures;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public CoreCallback find(String name) {
        return callbacks.get(name);
    }

    public boolean contains(String name) {
        return callbacks.containsKey(name);
    }

    /** Ready once at least one callback is registered. */
    public boolean isReady() {
        return !callbacks.isEmpty();
    }
}
