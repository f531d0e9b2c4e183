package game;

/** Log output of the network threads: a line of text, or an exception with its stack trace. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }
}
