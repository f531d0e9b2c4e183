package com.bradetro.dragonball;

/** Static holder of the GameView accessors used by the game code. */
public final class GameView {

    private GameView() {
    }
}
