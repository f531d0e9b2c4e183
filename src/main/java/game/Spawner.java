package game;

import app.game2.Actor;
import app.game2.DrawCanvas;

/** Spawns actors of one kind at its position; shows its name where it is drawn. */
public class Spawner {
    public String name;
    public Sprite sprite;
    public int x;
    public int y;
    public int kind;
    public int flags;
    public Actor spawned;

    /** A new actor of {@code kind} at x, y. */
    public static Actor create(int x, int y, int kind, int flags) {
        Actor actor = new Actor();
        actor.x = x;
        actor.y = y;
        actor.kind = (byte) kind;
        return actor;
    }

    /** Spawns one actor here. */
    public void run() {
        spawned = create(x, y, kind, flags);
    }

    public void draw(DrawCanvas g, int x, int y) {
        if (name != null)
            g.drawString(name, x, y, DrawCanvas.ANCHOR, Label.defaultColor);
    }
}
