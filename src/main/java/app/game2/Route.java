package app.game2;

/**
 * A path as a flat list of coordinates (x0, y0, x1, y1, ...).
 */
public class Route {

    public short[] points;

    /** Number of points on the route. */
    public int length() {
        return points == null ? 0 : points.length / 2;
    }
}
