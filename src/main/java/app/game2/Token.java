package app.game2;

/**
 * A typed value.
 */
public class Token {
    public byte type;
    public int value;
}
