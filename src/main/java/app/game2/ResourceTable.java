package app.game2;

import java.util.Vector;

/**
 * A table of loaded resources indexed by id (get(int) returns the entry at that index).
 */
public class ResourceTable extends Vector<Object> {
}
