package com.bradetro.dragonball;

/** Static holder of the SessionHelper accessors used by the game code. */
public final class SessionHelper {

    private SessionHelper() {
    }
}
