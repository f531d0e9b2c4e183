package com.bradetro.dragonball;

/** Guard predicate and string-length accessor used by the billing proxy (app.game2.ProxyHelper). */
public final class AppChecks {

    private AppChecks() {
    }

    /** Guard predicate: a negative state lets the guarded accessors act. */
    public static int state() {
        return -1;
    }

    public static int lengthOf(String text) {
        return state() < 0 ? text.length() : 0;
    }
}
