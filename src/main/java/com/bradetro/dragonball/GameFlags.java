package com.bradetro.dragonball;

/** Static holder of the GameFlags accessors used by the game code. */
public final class GameFlags {

    private GameFlags() {
    }
}
