package app.game2;

/**
 * Draws text: the font in use, its line height and the pen position; one shared instance.
 */
public class TextRenderer {
    public static TextRenderer instance = new TextRenderer();
    public static TextMetrics defaultFont;
    public static int lineHeight;
    public static boolean antiAlias = true;

    public TextMetrics font;
    public int x;
    public int y;
    public boolean drawing;

    /** Back to the default font with no line height. */
    public static void reset() {
        instance.font = defaultFont;
        instance.x = 0;
        instance.y = 0;
        instance.drawing = false;
        lineHeight = 0;
    }

    /**
     * Draws text in the style's font (or the default font) at (x, y) with the given anchor; text
     * wider than maxWidth (when above 0) is broken into lines lineHeight apart.
     */
    public static void drawText(DrawCanvas g, String text, int x, int y, int anchor, int maxWidth, TextStyle style) {
        TextMetrics font = style != null && style.font != null ? style.font : defaultFont;
        if (font == null || text == null) {
            return;
        }
        if (maxWidth <= 0 || font.measureWidth(text) <= maxWidth) {
            font.drawText(g, text, x, y, anchor);
            return;
        }
        int step = lineHeight > 0 ? lineHeight : font.height();
        StringBuilder line = new StringBuilder();
        int lineY = y;
        for (String word : text.split(" ")) {
            String tried = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.measureWidth(tried) > maxWidth) {
                font.drawText(g, line.toString(), x, lineY, anchor);
                lineY += step;
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(tried);
            }
        }
        if (line.length() > 0) {
            font.drawText(g, line.toString(), x, lineY, anchor);
        }
    }

    public void begin() {
        drawing = true;
    }

    public void end() {
        drawing = false;
    }

    /** Draws with the font from (x, y) on. */
    public void useFont(TextMetrics font, int x, int y) {
        this.font = font;
        this.x = x;
        this.y = y;
        if (font != null) {
            lineHeight = font.height();
        }
    }
}
