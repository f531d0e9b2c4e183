package com.bradetro.dragonball;

/** Guard predicate read by app.game2.OverlayText before it hands out its main text. */
public final class GameState {

    private GameState() {
    }

    /** Guard predicate: a mode of 0 or below lets the guarded accessors act. */
    public static int getMode() {
        return -1;
    }
}
