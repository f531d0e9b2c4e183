package app.game2;

/**
 * Formats times for display.
 */
public class TimeFormat {
    /** A duration in ms as m:ss, or h:mm:ss from one hour. */
    public static String format(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds / 60L % 60L;
        long rest = seconds % 60L;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append(':');
            if (minutes < 10) {
                text.append('0');
            }
        }
        text.append(minutes).append(':');
        if (rest < 10) {
            text.append('0');
        }
        return text.append(rest).toString();
    }

    /** Whole seconds in a time given in ms. */
    public static int secondsOf(int millis) {
        return millis / 1000;
    }
}
