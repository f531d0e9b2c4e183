/*
 * Static helpers: a guard predicate that returns -1, and one-line wrappers for StringBuffer
 * appends and byte-stream writes.
 */
package core;

import java.io.ByteArrayOutputStream;

/**
 * Guard predicate and buffer writes.
 */
public class BufferOps {

    public static int state() {
        return -1;
    }

    public static StringBuffer append(StringBuffer buffer, Object value) {
        return buffer.append(value);
    }

    /**
     * Only the low eight bits of value reach the stream.
     */
    public static void write(ByteArrayOutputStream stream, int value) {
        stream.write(value);
    }
}
