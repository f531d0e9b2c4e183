package com.bradetro.dragonball;

/** Static holder of the GameContext accessors used by the game code. */
public final class GameContext {

    private GameContext() {
    }
}
