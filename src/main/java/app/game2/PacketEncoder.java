package app.game2;

/**
 * Turns a written packet into its wire form: the type byte, a two-byte big-endian size, then
 * the payload (as Connection.writePacket sends a record, before enciphering).
 */
public class PacketEncoder {

    public static byte[] encode(Packet packet) {
        byte[] data = packet.toBytes();
        int size = data == null ? 0 : data.length;
        byte[] out = new byte[3 + size];
        out[0] = packet.type;
        out[1] = (byte) (size >> 8);
        out[2] = (byte) size;
        if (size > 0) System.arraycopy(data, 0, out, 3, size);
        return out;
    }
}
