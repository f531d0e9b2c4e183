package app.game2;

import app.core.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.game.CallDispatcher;

/**
 * Either a write packet, built from a type with a 1024-byte initial buffer, or a read packet,
 * built from a type and data. The streams for the other direction stay null.
 */
public class Packet {
    /** State that the accessor hubs read; set by the code that owns it. */
    public byte[] data;

    public byte type;

    private ByteArrayOutputStream buffer = null;
    private DataOutputStream dataOut = null;

    public ByteArrayInputStream input = null;
    private DataInputStream dataIn = null;

    /** The received payload and its length, or the length set by setHeader for a packet being written. */
    public byte[] payload;
    public int length;
    /** The screen area a packet about a drawn region refers to. */
    public game.Rect area;

    /**
     * Leaves every stream null.
     */
    public Packet(){
    }

    public Packet(byte type) {
        this.type = (byte)type;
        this.buffer = new ByteArrayOutputStream(1024);
        this.dataOut = new DataOutputStream(bufferOf(this));
    }

    public Packet(byte type, byte[] data){
        this.type = (byte)type;
        this.input = new ByteArrayInputStream(data);
        this.payload = this.data = data;
        this.length = data.length;
        this.dataIn = new DataInputStream(Helpers.stream(this));
    }

    /** The reader over the received payload; null for a packet being written. */
    public DataInputStream data() {
        return dataIn;
    }

    public static ByteArrayOutputStream bufferOf(Object o) {
        return Bridge.check() < 0 ? ((Packet) o).buffer : null;
    }

    public static DataOutputStream dataOutOf(Object o) {
        return Bridge.check() <= 0 ? ((Packet) o).dataOut : null;
    }

    public static DataInputStream dataInOf(Object o) {
        return ProxyHelper.verify() > 0 ? ((Packet) o).dataIn : null;
    }

    /**
     * Reads an int from the payload, not the type field, so it needs a read packet.
     */
    public int readType() {
        return GameUtils.readInt(dataInOf(this));
    }

    public void close() {
        // Closes whichever stream exists, and an IOException is ignored.
        try {
            DataInputStream in = dataInOf(this);
            if (in != null) ParcelHelpers.closeIn(in);
            DataOutputStream out = dataOutOf(this);
            if (out != null) CallDispatcher.closeStream(out);
        } catch (IOException ex) {
        }
    }

    /**
     * Only meaningful on a write packet.
     */
    public byte[] toBytes() {
        return ParcelHelpers.toByteArray(bufferOf(this));
    }

    public DataInputStream getDataIn() {
        return dataInOf(this);
    }
    public DataOutputStream getDataOut() {
        return dataOutOf(this);
    }

    public void setHeader(int type, int length) {
        this.type = (byte) type;
        this.length = length;
    }

    /** Changes one byte of a received payload. */
    public void set(int index, int value) {
        if (payload != null && index >= 0 && index < payload.length) payload[index] = (byte) value;
    }
}
