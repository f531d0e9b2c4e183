package app.game2;

import java.util.Vector;

/**
 * Makes the small views the screens ask for (a countdown, the profile list) and keeps the names
 * of the screens opened, in order; the last one opened is the current screen.
 */
public class ScreenFactory {

    private static final Vector<String> opened = new Vector<>();

    public static CountdownView createCountdown() {
        return new CountdownView();
    }

    /** The current character's profiles. */
    public static CharacterProfile[] loadProfiles() {
        return EntityQuery.getProfiles();
    }

    /** Opens the named screen: it becomes the current one, numbered in opening order. */
    public static void open(String name) {
        opened.addElement(name);
        Screens.current = opened.size() - 1;
    }

    /** Number of screens opened so far. */
    public static int screenCount() {
        return opened.size();
    }
}
