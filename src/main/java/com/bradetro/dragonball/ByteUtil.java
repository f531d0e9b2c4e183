package com.bradetro.dragonball;

/** Static holder of the ByteUtil accessors used by the game code. */
public final class ByteUtil {

    private ByteUtil() {
    }
}
