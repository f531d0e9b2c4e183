package com.bradetro.dragonball;

/** Static holder of the GameWorld accessors used by the game code. */
public final class GameWorld {

    private GameWorld() {
    }
}
