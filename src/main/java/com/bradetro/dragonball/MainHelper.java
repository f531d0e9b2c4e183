package com.bradetro.dragonball;

/** Static holder of the MainHelper accessors used by the game code. */
public final class MainHelper {

    private MainHelper() {
    }
}
