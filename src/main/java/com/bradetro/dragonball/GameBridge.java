package com.bradetro.dragonball;

/** Static holder of the GameBridge accessors used by the game code. */
public final class GameBridge {

    private GameBridge() {
    }
}
