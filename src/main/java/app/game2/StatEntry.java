package app.game2;

/**
 * An amount of one stat.
 */
public class StatEntry {
    public int amount;
}
