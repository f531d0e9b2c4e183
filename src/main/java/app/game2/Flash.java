package app.game2;

/**
 * A flash effect's values.
 */
public class Flash {

    public short[] values;
}
