package app.game2;

/**
 * The map of the level being prepared on the battle screen: its tile ids and flags, size, cell
 * size, layer count, first index and the current index.
 */
public class LevelMap {
    public static int[] tileIds;
    public static int[] tileFlags;
    public static int width;
    public static int height;
    public static int cellSize;
    /** Cell size of each level slot. */
    public static int[] sizes;
    /** Layer count of each level slot. */
    public static int[] presets;
    public static int layerCount;
    public static int startIndex;
    public static int current;

    /** Clears the tile ids and goes back to the first index. */
    public static void reset() {
        if (tileIds != null) {
            java.util.Arrays.fill(tileIds, 0);
        }
        current = startIndex;
    }
}
