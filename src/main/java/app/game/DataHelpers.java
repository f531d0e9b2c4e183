package app.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Packet-reader helpers: reading a byte and logging a failure.
 */
public class DataHelpers {

    /** Reads a byte; a closed or ended stream is an unchecked failure the reader's loop ends on. */
    public static byte readByte(DataInputStream in) {
        try {
            return in.readByte();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static void log(Exception e) {
        e.printStackTrace();
    }
}
