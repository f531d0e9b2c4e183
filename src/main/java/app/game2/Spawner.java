package app.game2;

/**
 * Puts units on the map at timed intervals; reset starts the count again, draw shows where the next one appears.
 */
public class Spawner {
    public int x;
    public int y;
    public int ticks;
    public int spawned;

    public void reset() {
        ticks = 0;
        spawned = 0;
    }

    /** Marks the spawn point with a small box. */
    public void draw(DrawCanvas g) {
        g.drawRect(x - 4, y - 4, 8, 8, false);
    }
}
