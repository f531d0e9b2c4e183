package com.bradetro.dragonball;

/** Static holder of the StorageHelper accessors used by the game code. */
public final class StorageHelper {

    private StorageHelper() {
    }
}
