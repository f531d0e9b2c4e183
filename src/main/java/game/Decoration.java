package game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;

/** A decorative image drawn at a fixed position. */
public class Decoration {
    public BitmapWrapper image;
    public int x;
    public int y;

    public void draw(DrawCanvas g) {
        if (image != null)
            g.drawBitmap(image, x, y, DrawCanvas.ANCHOR);
    }
}
