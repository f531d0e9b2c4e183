package game;

/** A score in points. */
public class Score {
    public int points;
}
