package app.game2;

/**
 * A network message: its id, type, header and data.
 */
public class NetMessage {
    public int id;
    public int type;
    public HeaderInfo header;
    public byte[] data;
}
