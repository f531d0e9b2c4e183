package app.game2;

/**
 * The colour palette (ARGB values).
 */
public class ColorTable {

    public static int[] values = new int[0];
}
