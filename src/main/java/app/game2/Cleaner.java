package app.game2;

import java.util.Vector;

/**
 * Drops finished entries from a list of effects.
 */
public class Cleaner {

    public Vector<Effect> effects = new Vector<>();

    /** Removes every effect that has finished. */
    public void clean() {
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.elementAt(i).finished) {
                effects.removeElementAt(i);
            }
        }
    }
}
