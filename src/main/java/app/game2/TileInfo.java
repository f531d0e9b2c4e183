package app.game2;

/**
 * A tile's kind and value; the shared list of tile ids.
 */
public class TileInfo {
    public static int[] ids;

    public byte kind;
    public int value;
}
