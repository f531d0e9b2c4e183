package app.game2;

/**
 * Integer geometry: distances, angles and overlap tests.
 */
public class Geometry {

    /** Distance of the vector (dx, dy), rounded down. */
    public static int distance(int dx, int dy) {
        return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
    }

    /** Angle of the vector (dx, dy) in degrees, 0 to 359, counterclockwise from the x axis. */
    public static int angle(int dx, int dy) {
        int degrees = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
        return (degrees + 360) % 360;
    }

    /** True when the point (px, py) lies in the rectangle x, y, width, height. */
    public static boolean intersects(int px, int py, int x, int y, int width, int height) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
