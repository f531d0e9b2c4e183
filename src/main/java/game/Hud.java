package game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;

/** The heads-up display: a frame image drawn at the top left, with this HUD's own image inside it. */
public class Hud {
    public static BitmapWrapper frame;

    public BitmapWrapper image;
    public int x;
    public int y;

    /** Draws the shared frame. */
    public static void paint(DrawCanvas g) {
        if (frame != null)
            g.drawBitmap(frame, 0, 0, DrawCanvas.ANCHOR);
    }

    public void draw(DrawCanvas g) {
        paint(g);
        if (image != null)
            g.drawBitmap(image, x, y, DrawCanvas.ANCHOR);
    }
}
