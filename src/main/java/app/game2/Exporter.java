package app.game2;

import java.util.Vector;

/**
 * Copies a range of a stream's entries out to its own list.
 */
public class Exporter {

    public final Vector<Object> out = new Vector<>();

    /** Appends entries from (inclusive) to (exclusive) of stream, within its size. */
    public void write(IoStream stream, int from, int to) {
        for (int i = Math.max(0, from); i < Math.min(to, stream.size()); i++) {
            out.addElement(stream.elementAt(i));
        }
    }
}
