package game;

import java.util.HashMap;

/** A registry of named objects. */
public class Registry {
    public final HashMap<String, Object> entries = new HashMap<>();

    public void clear() {
        entries.clear();
    }
}
