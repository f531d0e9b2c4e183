package app.game2;

/**
 * A coloured rectangle drawn over the screen: shown with its bounds and colour, drawn each frame
 * until hidden.
 */
public class Overlay {
    /** x, y, width, height, colour of the shown overlay; null while none is shown. */
    public static int[] values;

    public static void show(int x, int y, int width, int height, int color) {
        values = new int[] {x, y, width, height, color};
    }

    public static void draw(DrawCanvas canvas) {
        int[] v = values;
        if (v != null) {
            canvas.drawColorRect(v[0], v[1], v[2], v[3], 255, v[4]);
        }
    }

    /** Draws the overlay clipped to the given region. */
    public void paintRegion(int x, int y, int width, int height, DrawCanvas canvas) {
        canvas.save();
        canvas.clipRect(x, y, width, height);
        draw(canvas);
        canvas.restore();
    }
}
