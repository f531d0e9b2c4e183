package app.game2;

/**
 * A screen that can be shown.
 */
public class ScreenView {

    /** The view on screen. */
    public static ScreenView current;
}
