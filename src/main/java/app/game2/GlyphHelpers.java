package app.game2;

/**
 * Glyph accessors for FontData.
 */
public class GlyphHelpers {
    /** A glyph's height in the font sheet: the last value of its record. */
    public static int getHeight(Glyph glyph) {
        return glyph.spacing;
    }
}
