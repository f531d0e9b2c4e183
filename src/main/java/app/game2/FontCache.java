package app.game2;

/**
 * The cached font.
 */
public class FontCache {

    public static TextMetrics font;
}
