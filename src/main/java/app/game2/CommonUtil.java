package app.game2;

/**
 * Guard predicate and small helpers for projectiles and time labels.
 */
public class CommonUtil {

    public static int guard() {
        return 1;
    }

    public static void appendInt(StringBuilder builder, int value) {
        if (guard() > 0) builder.append(value);
    }

    public static double cos(double radians) {
        return Math.cos(radians);
    }

    /** Draws one point of a projectile's trace. */
    public static void drawSegment(Projectile projectile, DrawCanvas canvas, int x, int y, int color) {
        if (guard() > 0) projectile.drawDot(canvas, x, y, color);
    }

    public static long nowMillis(Projectile projectile) {
        return guard() > 0 ? projectile.getNow() : 0L;
    }

    /** The amount a time label shows. */
    public static int getCount(TimeLabel label) {
        return guard() > 0 ? label.amount : 0;
    }
}
