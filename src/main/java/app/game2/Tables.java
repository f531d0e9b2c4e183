package app.game2;

/**
 * Shared tables: the level thresholds.
 */
public class Tables {
    public static int[] levels;
}
