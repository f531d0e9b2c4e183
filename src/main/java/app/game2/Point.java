package app.game2;

/**
 * A map position a unit moves to or stands at.
 */
public class Point {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
