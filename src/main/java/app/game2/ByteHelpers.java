package app.game2;

import java.io.ByteArrayOutputStream;

/**
 * Guard predicate and byte helpers for ProxyHelper.
 */
public class ByteHelpers {

    public static int signal() {
        return -1;
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return signal() < 0 ? out.toByteArray() : null;
    }
}
