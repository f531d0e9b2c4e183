package app.game2;

/**
 * A badge and the level reached on it.
 */
public class Badge {

    public int level;
}
