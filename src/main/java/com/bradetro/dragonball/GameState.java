package com.bradetro.dragonball;

/** Static holder of the GameState accessors used by the game code. */
public final class GameState {

    private GameState() {
    }
}
