package app.game2;

/**
 * The screen's size in logical units.
 */
public class ScreenSize {
    public static int width;
    public static int height;
}
