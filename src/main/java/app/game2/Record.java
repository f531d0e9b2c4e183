package app.game2;

/**
 * An outbound message: a one-byte id and its payload, written to the socket by
 * Connection.writePacket as id, two-byte size, data. Records read back from local storage also
 * carry a key and a short value.
 */
public class Record {

    /** Message id, the first byte on the wire. */
    public byte id;
    /** Payload; null for a message with no data (sent with a zero size). */
    public byte[] data;
    /** Storage key of a record kept locally. */
    public String key;
    /** Short value of a record kept locally. */
    public short value;

    public Record(byte id) {
        this.id = id;
    }

    public Record(byte id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
