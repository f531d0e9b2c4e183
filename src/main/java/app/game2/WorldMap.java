package app.game2;

/**
 * The world map screen: a grid of tile numbers drawn with the tile images, and a preview image.
 */
public class WorldMap {
    public static int width;
    public static int height;
    public static BitmapWrapper[] tileImages;
    public static BitmapWrapper preview;

    private static int[] cells = new int[0];

    /** Makes the grid again for the current size, every cell open (tile 0), and drops the preview. */
    public static void reload() {
        cells = new int[Math.max(0, width * height)];
        preview = null;
    }

    /** Sets the first count of the given cells to the tile. */
    public static void fill(int tile, int[] indexes, int count) {
        if (indexes == null) {
            return;
        }
        if (cells.length != width * height) {
            reload();
        }
        for (int i = 0; i < count && i < indexes.length; i++) {
            if (indexes[i] >= 0 && indexes[i] < cells.length) {
                cells[indexes[i]] = tile;
            }
        }
    }

    /** True when the cell is outside the map or holds a tile other than open ground (0). */
    public static boolean isBlocked(int index) {
        return index < 0 || index >= cells.length || cells[index] != 0;
    }

    /** Draws every cell's tile image, the tiles as large as the first tile image. */
    public static void paint(DrawCanvas g) {
        if (tileImages == null || tileImages.length == 0 || tileImages[0] == null) {
            return;
        }
        int tileW = DrawCanvas.getWidth(tileImages[0]);
        int tileH = DrawCanvas.getHeight(tileImages[0]);
        for (int i = 0; i < cells.length && width > 0; i++) {
            int tile = cells[i];
            if (tile >= 0 && tile < tileImages.length && tileImages[tile] != null) {
                g.drawBitmap(tileImages[tile], (i % width) * tileW, (i / width) * tileH, 20);
            }
        }
    }
}
