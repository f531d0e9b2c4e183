package game;

import java.util.Vector;

/** A list of items (any objects). */
public class ItemVector extends Vector<Object> {
}
