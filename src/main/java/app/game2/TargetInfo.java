package app.game2;

/**
 * A character aimed at and its distance.
 */
public class TargetInfo {
    public GameCharacter target;
    public int distance;
}
