package app.game2;

/**
 * A value.
 */
public class ValuePair {
    public int value;
}
