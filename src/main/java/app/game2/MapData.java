package app.game2;

/**
 * The loaded map data: its tile layers (layer, row, column) and the number of layers; load makes
 * them the tile map's.
 */
public class MapData {
    public static int[][][] layers;
    public static int count;

    public static void load() {
        TileMap.layers = layers;
        count = layers != null ? layers.length : 0;
    }
}
