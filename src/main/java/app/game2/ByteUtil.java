package app.game2;

import java.io.ByteArrayOutputStream;

/**
 * Guard predicate and byte helpers for Bridge.
 */
public class ByteUtil {

    public static int byteLevel() {
        return -1;
    }

    public static byte[] streamBytes(ByteArrayOutputStream out) {
        return byteLevel() < 0 ? out.toByteArray() : null;
    }
}
