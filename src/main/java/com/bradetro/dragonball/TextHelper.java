package com.bradetro.dragonball;

/** Static holder of the TextHelper accessors used by the game code. */
public final class TextHelper {

    private TextHelper() {
    }
}
