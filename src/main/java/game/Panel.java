package game;

import app.game2.Actor;
import app.game2.DrawCanvas;

/** A rectangular panel owned by an actor; {@link #all} holds the open panels. */
public class Panel {
    public static ItemVector all = new ItemVector();

    public int x;
    public int y;
    public int width;
    public int height;
    public int color;
    public Actor owner;

    public void draw(DrawCanvas g) {
        g.drawColorRect(x, y, width, height, 255, color);
    }

    public void close() {
        all.removeElement(this);
        owner = null;
    }
}
