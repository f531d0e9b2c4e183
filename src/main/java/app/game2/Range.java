package app.game2;

/**
 * An upper bound of a value range.
 */
public class Range {

    public int max;
}
