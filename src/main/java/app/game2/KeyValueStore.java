package app.game2;

import java.util.HashMap;

/**
 * A store of string values by string key.
 */
public class KeyValueStore extends HashMap<String, String> {
}
