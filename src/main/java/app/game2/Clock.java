package app.game2;

/**
 * Game clock: the current time in milliseconds and the time of day split into hours, minutes and
 * seconds, plus the elapsed play time counter; instances remember a point in time.
 */
public class Clock {

    public static boolean enabled = true;
    /** Play time elapsed, in seconds. */
    public static int elapsed;

    /** The moment this clock was taken, in milliseconds. */
    public long time;

    public Clock() {
        time = now();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long millis() {
        return now();
    }

    private static java.util.Calendar calendar() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(now());
        return calendar;
    }

    public static int hours() {
        return calendar().get(java.util.Calendar.HOUR_OF_DAY);
    }

    public static int minutes() {
        return calendar().get(java.util.Calendar.MINUTE);
    }

    public static int seconds() {
        return calendar().get(java.util.Calendar.SECOND);
    }

    /** Draws the clock's frame: an outlined box. */
    public static void drawBox(DrawCanvas canvas, int x, int y, int width, int height) {
        canvas.drawRect(x, y, width, height, false);
    }
}
