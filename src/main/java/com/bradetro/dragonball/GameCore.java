package com.bradetro.dragonball;

/** Static holder of the GameCore accessors used by the game code. */
public final class GameCore {

    private GameCore() {
    }
}
