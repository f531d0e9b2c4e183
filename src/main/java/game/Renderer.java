package game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;

/** Renders its image into an area, optionally clipped to that area. */
public class Renderer {
    public BitmapWrapper image;

    public void render(DrawCanvas g, int x, int y, int width, int height, boolean clip) {
        if (image == null)
            return;
        if (clip) {
            g.save();
            g.clipRect(x, y, width, height);
        }
        g.drawBitmap(image, x, y, DrawCanvas.ANCHOR);
        if (clip)
            g.restore();
    }
}
