package app.game2;

/**
 * The glyphs of the current font, looked up by character code.
 */
public class GlyphTable {
    public static Glyph[] glyphs;

    /** The glyph with the given code, or null. */
    public static Glyph lookup(short code) {
        if (glyphs != null) {
            for (Glyph glyph : glyphs) {
                if (glyph != null && (glyph.id & 0xFF) == code) {
                    return glyph;
                }
            }
        }
        return null;
    }
}
