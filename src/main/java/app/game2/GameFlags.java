package app.game2;

/**
 * Global display flags: the flag default, the display mode, the paused state, and the colour
 * palette's reset.
 */
public class GameFlags {
    public static final boolean DEFAULT_FLAG = false;
    private static final int[] DEFAULT_PALETTE = GameColors.palette.clone();
    public static int mode;
    public static boolean paused;

    /** Puts the shared palette back to its first colours. */
    public static void resetPalette() {
        System.arraycopy(DEFAULT_PALETTE, 0, GameColors.palette, 0, DEFAULT_PALETTE.length);
    }
}
