package app.game2;

/**
 * A tier value.
 */
public class Tier2 {
    public int value;
}
