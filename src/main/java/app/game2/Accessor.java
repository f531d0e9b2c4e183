/*
 * Casts untyped objects to a Vector, a map marker or a character and reads from them, or writes a
 * named setting, each behind a guard that always returns 1.
 */
package app.game2;

import java.util.Vector;

/**
 * Guarded accessors used by the world-query classes.
 */
public class Accessor {

    /**
     * Every accessor here tests this with >= 0, so each one always takes its real branch.
     */
    public static int getGuardValue() {
        return 1;
    }

    public static Object get(Object list, int index) {
        // An object that is not a Vector throws ClassCastException, and an index out of range
        // throws from elementAt.
        return getGuardValue() >= 0 ? ((Vector) list).elementAt(index) : null;
    }

    public static int getY(Object marker) {
        return getGuardValue() >= 0 ? ((RadarDial) marker).getY() : 0;
    }

    public static CharacterProfile[] getProfiles(Object character) {
        return getGuardValue() >= 0 ? ((GameCharacter) character).profiles : null;
    }

    public static long getExperience(Object character) {
        return getGuardValue() >= 0 ? ((GameCharacter) character).experience : 0L;
    }

    public static void setSetting(Object name, int value) {
        if (getGuardValue() >= 0) Settings.set((String) name, value);
    }
}
