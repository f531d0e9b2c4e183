package app.game2;

/**
 * A paged message box with an opening animation; drawn as a framed rectangle while open.
 */
public class MessageBox {
    public Animation animation;
    /** The page now shown. */
    public int page;
    private boolean open = true;

    public void close() {
        open = false;
        page = 0;
    }

    public static void close(MessageBox box) {
        if (box != null) {
            box.close();
        }
    }

    /** Draws the box in the given rectangle and colour, filled or as a frame. */
    public void draw(DrawCanvas canvas, int x, int y, int width, int height, int color, boolean filled) {
        if (!open) {
            return;
        }
        if (filled) {
            canvas.drawColorRect(x, y, width, height, 255, color);
        } else {
            canvas.drawRect(x, y, width, height, false);
        }
    }
}
