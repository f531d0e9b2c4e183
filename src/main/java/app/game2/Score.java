package app.game2;

/**
 * A score: its value, points, bonus and whether it is locked.
 */
public class Score {
    public int value;
    public int points;
    public int bonus;
    public boolean locked;
}
