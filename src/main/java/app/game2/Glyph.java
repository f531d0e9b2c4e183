package app.game2;

/**
 * One glyph of a bitmap font (FontData): its id, draw offsets, advance, spacing and width.
 */
public class Glyph {
    public byte id;
    public short offsetX;
    public short offsetY;
    public short advance;
    public short spacing;
    public int width;
}
