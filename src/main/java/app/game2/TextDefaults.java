package app.game2;

/**
 * The fallback text and the default text table.
 */
public class TextDefaults {
    public static BaseString fallback;
    public static int[][] table;
}
