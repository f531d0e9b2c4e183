package app.game;

import app.game2.Connection;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Socket-reader helpers: the guard of packet dispatch, whether a connection runs, reading into a
 * buffer and a header's size.
 */
public class IoHelpers {

    /** Guard predicate (the real path is taken above zero). */
    public static int check() {
        return 1;
    }

    public static boolean isActive(Connection connection) {
        return connection.active;
    }

    /** Reads up to length bytes; a closed stream is an unchecked failure the reader's loop ends on. */
    public static int read(DataInputStream in, byte[] buffer, int offset, int length) {
        try {
            return in.read(buffer, offset, length);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static int size(byte[] data) {
        return data.length;
    }
}
