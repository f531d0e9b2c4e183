package com.bradetro.dragonball;

import java.util.Vector;

/** Guard predicate and list accessor used by app.game2.CharacterProfile. */
public final class AppSupport {

    private AppSupport() {
    }

    /** Guard predicate: a negative state lets the guarded accessors act. */
    public static int getState() {
        return -1;
    }

    public static void addElement(Object vector, Object element) {
        if (getState() < 0) {
            ((Vector) vector).addElement(element);
        }
    }
}
