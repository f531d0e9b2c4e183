package app.game2;

/**
 * A level, by number.
 */
public class Level {
    public int number;
}
