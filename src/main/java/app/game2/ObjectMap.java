package app.game2;

import java.util.Hashtable;

/**
 * A table of objects by key.
 */
public class ObjectMap extends Hashtable<Object, Object> {
}
