package game;

/** A map tile: its type and variant. */
public class Tile {
    public int type;
    public short variant;
}
