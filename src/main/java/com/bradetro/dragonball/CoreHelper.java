package com.bradetro.dragonball;

/** Static holder of the CoreHelper accessors used by the game code. */
public final class CoreHelper {

    private CoreHelper() {
    }
}
