package com.bradetro.dragonball;

/** Static holder of the RenderHelper accessors used by the game code. */
public final class RenderHelper {

    private RenderHelper() {
    }
}
