package app.game2;

/**
 * A level's value.
 */
public class LevelInfo {
    public int value;
}
