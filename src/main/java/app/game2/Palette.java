package app.game2;

/**
 * The colour table of the current map or sprite set: colors holds size entries (0xRRGGBB).
 */
public class Palette {

    public static int[] colors = new int[0];
    public static int size;
}
