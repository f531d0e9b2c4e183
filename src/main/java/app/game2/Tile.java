package app.game2;

/**
 * A map tile: its type, kind, whether it blocks, its vertical draw offset and its cell position.
 */
public class Tile {
    public int type;
    public int kind;
    public boolean solid;
    public byte offsetX;
    public byte offsetY;
    public short code;
    public BitmapWrapper image;
    public short x;
    public short y;

    public void setPosition(short x, short y) {
        this.x = x;
        this.y = y;
    }
}
