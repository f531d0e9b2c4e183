package app.game2;

/**
 * A time value and the code it was recorded with.
 */
public class Timestamp {
    public long value;
    public short code;
}
