package game;

import app.game2.DrawCanvas;

/** A translucent rectangle drawn over the scene. */
public class Overlay {
    public int x;
    public int y;
    public int width;
    public int height;
    public int alpha = 128;
    public int color;

    public void draw(DrawCanvas g) {
        g.drawColorRect(x, y, width, height, alpha, color);
    }
}
