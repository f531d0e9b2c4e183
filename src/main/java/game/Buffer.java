package game;

import java.io.ByteArrayOutputStream;

/** A growable byte buffer; {@link #capacity} is the initial size of new buffers. */
public class Buffer {
    public static int capacity = 1024;

    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream(capacity);

    /** Appends all of {@code data}. */
    public void write(byte[] data) {
        bytes.write(data, 0, data.length);
    }
}
