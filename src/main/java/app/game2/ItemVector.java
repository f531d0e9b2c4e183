package app.game2;

import java.util.Vector;

/**
 * A growable vector of items.
 */
public class ItemVector extends Vector<Object> {
}
