package app.game2;

/**
 * A notice, and whether it has been shown.
 */
public class Notice {
    public boolean shown;
}
