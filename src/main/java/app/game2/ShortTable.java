package app.game2;

/**
 * A table of short values.
 */
public class ShortTable {
    public short[] values;

    public short[] values() {
        return values;
    }
}
