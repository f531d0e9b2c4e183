package app.game2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds one outbound record of a fixed command id: begin() starts it empty, the write methods
 * add big-endian fields, send() queues it on the main connection.
 */
public class PacketWriter {

    public final byte id;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(buffer);

    public PacketWriter(byte id) {
        this.id = id;
    }

    public void begin() {
        buffer = new ByteArrayOutputStream();
        out = new DataOutputStream(buffer);
    }

    public void send() {
        Record record = new Record(id, buffer.toByteArray());
        if (Connection.instance != null) Connection.instance.send(record);
        begin();
    }

    public void writeByte(byte value) {
        try { out.writeByte(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeBytePair(byte first, byte second) {
        writeByte(first);
        writeByte(second);
    }

    public void writeShort(int value) {
        try { out.writeShort(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeInt(int value) {
        try { out.writeInt(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** Text as DataOutput UTF (two-byte length, then modified UTF-8). */
    public void writeString(String value) {
        try { out.writeUTF(value == null ? "" : value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** Text as a two-byte character count, then each character as two bytes. */
    public void writeText(String value) {
        String text = value == null ? "" : value;
        try {
            out.writeShort(text.length());
            out.writeChars(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
