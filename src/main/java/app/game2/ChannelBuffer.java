package app.game2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A channel's data as the server sends it: a row of short values, a table of short rows and the
 * units on the channel. load reads the values and the table from a stream, readFrom the units;
 * writeString adds text to the buffer being written out.
 */
public class ChannelBuffer {

    public short[] values;
    public short[][] table;
    public Unit[] units;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    /** Reads a short count and that many values, then a row count and rows of count-prefixed shorts. */
    public void load(DataInputStream in) {
        try {
            values = new short[in.readShort()];
            for (int i = 0; i < values.length; i++) values[i] = in.readShort();
            table = new short[in.readShort()][];
            for (int r = 0; r < table.length; r++) {
                table[r] = new short[in.readShort()];
                for (int c = 0; c < table[r].length; c++) table[r][c] = in.readShort();
            }
        } catch (IOException e) {
            values = new short[0];
            table = new short[0][];
        }
    }

    /** Reads a short count, then each unit as x, y (shorts), kind and value (bytes). */
    public void readFrom(DataInputStream in) {
        try {
            units = new Unit[in.readShort()];
            for (int i = 0; i < units.length; i++) {
                short x = in.readShort();
                short y = in.readShort();
                units[i] = new Unit(x, y, in.readByte(), in.readByte(), 0, false, i);
            }
        } catch (IOException e) {
            units = new Unit[0];
        }
    }

    public void writeString(String text) {
        try {
            out.writeUTF(text == null ? "" : text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
