package app.game2;

/**
 * Offsets of the lookup grid on the battle screen.
 */
public class LookupUtil {
    public static int offsetX;
    public static int offsetY;
}
