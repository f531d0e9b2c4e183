package app.game2;

/**
 * Which screen is shown now, by its number.
 */
public class Screens {
    public static int current;
}
