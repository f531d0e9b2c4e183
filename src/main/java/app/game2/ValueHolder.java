package app.game2;

/**
 * A rank.
 */
public class ValueHolder {
    public byte rank;
}
