package app.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Packet-reader helpers: reading a byte and logging a failure.
 */
public class DataHelpers {

    public static byte readByte(DataInputStream in) throws IOException {
        return in.readByte();
    }

    public static void log(Exception e) {
        e.printStackTrace();
    }
}
