package app.game2;

/**
 * An entry known by its index.
 */
public class IndexEntry {
    public int index;
}
