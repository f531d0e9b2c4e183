package com.bradetro.dragonball;

/** Static holder of the FieldAccess accessors used by the game code. */
public final class FieldAccess {

    private FieldAccess() {
    }
}
