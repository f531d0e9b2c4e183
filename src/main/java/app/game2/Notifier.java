package app.game2;

import java.util.Vector;

/**
 * The notice queue that Bridge's notice accessors read (count, limit, the waiting flag); the texts the
 * program posts for the player show in its message box (GameScreen.showMessage), not here.
 */
public class Notifier {
    /** Notices waiting. */
    public static int count;
    /** Most notices kept; the oldest is dropped past it. */
    public static int limit = 8;
    /** True while notices wait to be shown. */
    public static boolean pending;
    private static final Vector<String> notices = new Vector<>();

    /** Drops every notice. */
    public static void flush() {
        notices.removeAllElements();
        count = 0;
        pending = false;
    }

    public void clear() {
        flush();
    }

    /** Takes the notice on show away; the next one waits. */
    public void hide() {
        if (!notices.isEmpty()) {
            notices.removeElementAt(0);
        }
        count = notices.size();
        pending = count > 0;
    }

    /** Asks for the waiting notices to be shown. */
    public void send() {
        pending = count > 0;
    }
}
