package app.game2;

/**
 * The player's session with the server: whether connected and logged in, when it started and was last active, and the send calls, which write records through RecordWriter. The send calls that take a command id send a whole record; the others add fields to the record being written, which flush sends.
 */
public class Session {
    public static boolean connected;
    public static boolean loggedIn;
    /** Time (ms) the session started. */
    public static long startTime;
    /** Time (ms) of the last record sent. */
    public static long lastActivity;
    public static BitmapWrapper defaultImage;
    /** Record id of an attack (RecordWriter's ids leave 12 free). */
    public static final byte CMD_ATTACK = 12;

    private static Session instance;

    /** True between resume and reset: records may be sent. */
    public boolean active;
    /** The id of the session on the server. */
    public int id;
    public Panel panel;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    /** Starts (or restarts) the session: active from now. */
    public void resume() {
        active = true;
        startTime = System.currentTimeMillis();
        lastActivity = startTime;
    }

    /** Ends the session and drops any record not yet sent. */
    public void reset() {
        RecordWriter.instance.close();
        active = false;
        loggedIn = false;
    }

    /** Sends the record being written. */
    public void flush() {
        RecordWriter.instance.flush();
        lastActivity = System.currentTimeMillis();
    }

    /** Sends a command with no payload. */
    public void sendByte(byte command) {
        RecordWriter.instance.makePacket(command);
        flush();
    }

    /** Sends a record of the given type: a command byte and an int value. */
    public void sendCommand(byte type, byte command, int value) {
        RecordWriter.instance.makePacket(type);
        RecordWriter.instance.writeByte(command);
        RecordWriter.instance.writeInt(value);
        flush();
    }

    /** Sends a record of the given type holding the first length bytes of data. */
    public void sendData(byte type, int length, byte[] data) {
        int n = data == null ? 0 : Math.max(0, Math.min(length, data.length));
        byte[] payload = new byte[n];
        if (n > 0) {
            System.arraycopy(data, 0, payload, 0, n);
        }
        RecordWriter.instance.makePacket(type);
        RecordWriter.instance.writeBytes(payload);
        flush();
    }

    public void sendInts(int first, int second) {
        RecordWriter.instance.writeInt(first);
        RecordWriter.instance.writeInt(second);
    }

    public void sendValue(int value) {
        RecordWriter.instance.writeInt(value);
    }

    public void sendText(String text) {
        RecordWriter.instance.writeString(text);
    }

    public void sendPair(String key, String value) {
        RecordWriter.instance.writeString(key);
        RecordWriter.instance.writeString(value);
    }

    /**
     * Sends an attack of the given kind: a byte kind, then the creatures hit and then the
     * characters hit, each list as a count followed by one int id per entry.
     */
    public void sendAttack(ItemList creatures, ItemList characters, int kind) {
        RecordWriter.instance.makePacket(CMD_ATTACK);
        RecordWriter.instance.writeByte((byte) kind);
        writeTargets(creatures);
        writeTargets(characters);
        flush();
    }

    private static void writeTargets(ItemList targets) {
        int size = targets == null ? 0 : targets.size();
        RecordWriter.instance.writeByte((byte) size);
        for (int i = 0; i < size; i++) {
            Object target = targets.elementAt(i);
            int id = target instanceof Creature ? ((Creature) target).id
                    : target instanceof Unit2 ? ((Unit2) target).unitId : -1;
            RecordWriter.instance.writeInt(id);
        }
    }

    /** Adds the list: its size, then each entry as text. */
    public void sendList(ObjectList list) {
        int size = list == null ? 0 : list.size();
        RecordWriter.instance.writeInt(size);
        for (int i = 0; i < size; i++) {
            Object entry = list.elementAt(i);
            RecordWriter.instance.writeString(entry == null ? "" : entry.toString());
        }
    }
}
