package app.game2;

/**
 * Font metrics: ascent, descent, leading and line height.
 */
public class Metrics {
    public int ascent;
    public int descent;
    public int leading;
    public int height;
}
