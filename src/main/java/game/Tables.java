package game;

/** Shared value tables. */
public class Tables {
    public static int[] values;
    public static int[][] matrix;
}
