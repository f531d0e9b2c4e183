package game;

import java.io.ByteArrayOutputStream;

/** Guard predicate holder and stream helper. */
public class Probe {
    public static int sign() {
        return -1;
    }

    /** The bytes written to {@code stream} so far. */
    public static byte[] toBytes(ByteArrayOutputStream stream) {
        return stream.toByteArray();
    }
}
