package com.bradetro.dragonball;

/** Static holder of the Network accessors used by the game code. */
public final class Network {

    private Network() {
    }
}
