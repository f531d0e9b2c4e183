package app.game2;

import java.util.Hashtable;

/**
 * Counts the game's events by name.
 */
public class Tracker {
    private static final Hashtable<String, Integer> counts = new Hashtable<>();

    /** Adds value to the count kept for the event. */
    public static void track(String event, int value) {
        if (event == null) {
            return;
        }
        Integer old = counts.get(event);
        counts.put(event, (old == null ? 0 : old) + value);
    }
}
