package app.game2;

/**
 * A block of a bitmap font (FontData): the glyphs it places and where, one entry per glyph.
 */
public class GlyphBlock {
    public short[] glyphIds;
    public short[] xs;
    public short[] ys;
}
