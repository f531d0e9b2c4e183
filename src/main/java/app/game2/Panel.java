package app.game2;

/**
 * A framed box with a title line: the shared background image in its corner, the title centred
 * at the top and, when the panel lists rows, the selected row marked.
 */
public class Panel {

    /** Corner image shared by all panels. */
    public static BitmapWrapper background;

    private static final int FILL = 0xFF202040;
    private static final int BORDER = 0xFFFFFFFF;
    private static final int ROW_HEIGHT = 16;

    public String title;
    public int x;
    public int y;
    public int width;
    public int height;
    public int selected = -1;

    /** Draws the panel at its own place with row index selected. */
    public void draw(DrawCanvas canvas, int index) {
        selected = index;
        draw(canvas, x, y, width, height);
    }

    public void draw(DrawCanvas canvas, int x, int y, int width, int height) {
        draw(x, y, width, height, FILL, canvas);
    }

    /** Draws the box filled with color. */
    public void draw(int x, int y, int width, int height, int color, DrawCanvas canvas) {
        canvas.drawColorRect(x, y, width, height, 255, color);
        canvas.drawColorRect(x, y, width, 1, 255, BORDER);
        canvas.drawColorRect(x, y + height - 1, width, 1, 255, BORDER);
        canvas.drawColorRect(x, y, 1, height, 255, BORDER);
        canvas.drawColorRect(x + width - 1, y, 1, height, 255, BORDER);
        if (background != null) canvas.drawBitmap(background, x, y, DrawCanvas.ANCHOR);
        if (title != null) canvas.drawString(title, x + width / 2, y + 2, CanvasPainter.ANCHOR_TOP | CanvasPainter.ANCHOR_MIDDLE, BORDER);
        if (selected >= 0) canvas.drawColorRect(x + 2, y + ROW_HEIGHT * (selected + 1), width - 4, ROW_HEIGHT, 96, BORDER);
    }

    /**
     * Draws a labelled field: the box, the label at (labelX, labelY) and the text inside; a
     * focused field is filled lighter.
     */
    public void draw(DrawCanvas canvas, boolean focused, int x, int y, int width, int height, int labelX, int labelY, String label, String text) {
        draw(x, y, width, height, focused ? 0xFF404080 : FILL, canvas);
        if (label != null) canvas.drawString(label, labelX, labelY, DrawCanvas.ANCHOR, BORDER);
        if (text != null) canvas.drawString(text, x + 3, y + 2, DrawCanvas.ANCHOR, BORDER);
    }
}
