package app.game2;

/**
 * The fonts text is drawn with.
 */
public class Fonts {

    public static TextMetrics getLargeFont() {
        return TextMetrics.large;
    }
}
