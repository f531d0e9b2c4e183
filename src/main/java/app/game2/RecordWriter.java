package app.game2;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The outbound message writer. makePacket starts a record of a command id, the write methods add
 * big-endian fields to it (strings as DataOutput UTF), and flush hands the finished record to
 * the main connection's send queue. The send methods write and send a whole command at once.
 *
 * <p>The command ids below are the client's side of the protocol; the server stand-in reads the
 * same ids and payloads.
 */
public class RecordWriter {

    /** Header bytes of the record being received. */
    public static byte[] header = new byte[0];

    /** Keep-alive, no payload. */
    public static final byte CMD_PING = 1;
    /** Login: account, password, client version (UTF each), login type (byte). */
    public static final byte CMD_LOGIN = 2;
    /** Select an entry (character or list row): int index. */
    public static final byte CMD_SELECT = 3;
    /** Download request for a missing resource: short id. */
    public static final byte CMD_RESOURCE = 4;
    /** Form answer: byte count, then each field's text (UTF). */
    public static final byte CMD_FORM = 5;
    /** Free command: what makePacket was given, with the fields written after it. */
    public static final byte CMD_GENERIC = 6;
    /** Answer of a server menu form: int menu id, byte count, then each text (UTF). */
    public static final byte CMD_MENU_FORM = 7;
    /** Use an item: four bytes a, b, c (item id) and a short d. */
    public static final byte CMD_USE_ITEM = 8;
    /** Create a character: name (UTF), int slot, int value. */
    public static final byte CMD_CREATE_CHARACTER = 9;
    /** Chat text (UTF). */
    public static final byte CMD_CHAT = 10;
    /** Cast a skill: int skill id. */
    public static final byte CMD_SKILL = 11;
    /** Player position: short x, short y. */
    public static final byte CMD_MOVE = 13;
    /** Account registration: account, password, two stored texts, client version (UTF each). */
    public static final byte CMD_REGISTER = 14;
    /** Talk to a creature that is not fought (kind 0 or 1): int creature id. */
    public static final byte CMD_TALK = 15;
    /** A typed message (Connection.sendMessage): byte message type, byte code, short target unit id. */
    public static final byte CMD_MESSAGE = 71;

    public static RecordWriter instance = new RecordWriter();
    /** True while a record has been started and not yet flushed or closed. */
    public static boolean open;
    /** Time (ms) the last record was handed to the connection. */
    public static long lastWriteTime;
    /** Number of records sent so far. */
    public static long tickValue;

    private Packet current;

    /** Starts a new record of the given command id, dropping one not yet sent. */
    public Packet makePacket(byte id) {
        close();
        current = new Packet(id);
        open = true;
        return current;
    }

    /** Drops the record being written and starts an empty generic one. */
    public void reset() {
        makePacket(CMD_GENERIC);
    }

    /** Drops the record being written without sending it. */
    public void close() {
        if (current != null) current.close();
        current = null;
        open = false;
    }

    /** Sends the record being written; nothing happens when none is open. */
    public void flush() {
        if (current == null) return;
        Record record = new Record(current.type, current.toBytes());
        close();
        send(record);
    }

    /** Same as flush: the record is complete and goes out. */
    public void commit() {
        flush();
    }

    /** Hands a finished record to the main connection's queue. */
    public void send(Record record) {
        if (Connection.instance != null) Connection.instance.send(record);
        lastWriteTime = System.currentTimeMillis();
        tickValue++;
    }

    private DataOutputStream out() {
        if (current == null) reset();
        return current.getDataOut();
    }

    public void writeByte(byte value) {
        try { out().writeByte(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeShort(short value) {
        try { out().writeShort(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeInt(int value) {
        try { out().writeInt(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeString(String value) {
        try { out().writeUTF(value == null ? "" : value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** A byte array, preceded by its length as an int. */
    public void writeBytes(byte[] data) {
        int length = data == null ? 0 : data.length;
        writeInt(length);
        try { if (length > 0) out().write(data); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** An int preceded by the tag byte 'I'. */
    public void writeIntTag(int value) {
        writeByte((byte) 'I');
        writeInt(value);
    }

    /** A short value preceded by its tag byte. */
    public void writeTagged(short value, byte tag) {
        writeByte(tag);
        writeShort(value);
    }

    public void writePair(byte a, byte b, short c, short d) {
        writeByte(a);
        writeByte(b);
        writeShort(c);
        writeShort(d);
    }

    public void writeRecord(byte a, byte b, byte c, short d) {
        writeByte(a);
        writeByte(b);
        writeByte(c);
        writeShort(d);
    }

    public void writeEntry(byte kind, int a, byte b, int c, int d) {
        writeByte(kind);
        writeInt(a);
        writeByte(b);
        writeInt(c);
        writeInt(d);
    }

    public void writeFields(String a, String b, String c) {
        writeString(a);
        writeString(b);
        writeString(c);
    }

    /** A style byte and the line height of the font it names. */
    public void writeFont(byte type, TextMetrics font) {
        writeByte(type);
        writeShort((short) (font != null ? font.height() : 0));
    }

    /** Sends a form answer: the text of every field, in order. */
    public void writeEntries(InputPanel[] fields) {
        makePacket(CMD_FORM);
        writeByte((byte) fields.length);
        for (InputPanel field : fields) writeString(field != null ? field.getCurrentText() : "");
        flush();
    }

    /** Sends a command with no payload. */
    public void sendByte(byte id) {
        makePacket(id);
        flush();
    }

    public void sendByteInt(byte id, int value) {
        makePacket(id);
        writeInt(value);
        flush();
    }

    /** Adds an int to the record being written and sends it. */
    public void sendInt(int value) {
        writeInt(value);
        flush();
    }

    public void sendPacket(byte id, byte value, short extra) {
        makePacket(id);
        writeByte(value);
        writeShort(extra);
        flush();
    }

    public void sendPacket(byte id, int first, int second, int third) {
        makePacket(id);
        writeInt(first);
        writeInt(second);
        writeInt(third);
        flush();
    }

    public void sendPing() {
        sendByte(CMD_PING);
    }

    /** Sends the record being written as a request. */
    public void sendRequest() {
        flush();
    }

    /** Asks the server for the resource with that id. */
    public void sendRequest(short id) {
        makePacket(CMD_RESOURCE);
        writeShort(id);
        flush();
    }

    public void sendSelect(int index) {
        sendByteInt(CMD_SELECT, index);
    }

    public void useItem(byte a, byte b, byte c, short d) {
        makePacket(CMD_USE_ITEM);
        writeByte(a);
        writeByte(b);
        writeByte(c);
        writeShort(d);
        flush();
    }

    public void createCharacter(String name, int slot, int value) {
        makePacket(CMD_CREATE_CHARACTER);
        writeString(name);
        writeInt(slot);
        writeInt(value);
        flush();
    }

    /** Sends a chat text. */
    public void writeText(String text) {
        makePacket(CMD_CHAT);
        writeString(text);
        flush();
    }

    /** Sends the login: account, password, client version and login type. */
    public void sendText(String account, String password, String version, byte type) {
        makePacket(CMD_LOGIN);
        writeFields(account, password, version);
        writeByte(type);
        flush();
    }
}
