package app.game2;

/**
 * A text style: a font and a colour; apply makes it the one TextRenderer draws with.
 */
public class TextStyle {
    public static TextStyle normal;
    public static TextStyle title;
    public static TextStyle small;
    public static TextStyle defaultStyle;
    public static TextStyle accentStyle;
    public static TextStyle smallStyle;
    public static TextStyle titleStyle;

    public TextMetrics font;
    public int color;

    public void apply() {
        if (font != null) {
            TextRenderer.defaultFont = font;
            TextRenderer.lineHeight = font.height();
        }
    }
}
