package app.game2;

/**
 * Shared int lookup table: one row per row type of the score view (its layout offsets).
 */
public class LookupTables {
    public static int[][] values;
}
