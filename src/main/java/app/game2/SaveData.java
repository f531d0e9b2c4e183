package app.game2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The saved game record: the stored bytes and whether they were loaded; one shared instance.
 */
public class SaveData {
    /** The bytes of the last save written out, shared with the save writer. */
    public static byte[] buffer;

    private static SaveData instance;

    public byte[] data;
    public boolean loaded;
    /** Set while a change waits to be saved. */
    public boolean pendingSave;

    public static SaveData getInstance() {
        if (instance == null) {
            instance = new SaveData();
        }
        return instance;
    }

    /** Commits the shared record: its bytes become the saved buffer and nothing waits any more. */
    public static void save() {
        SaveData record = getInstance();
        buffer = record.data;
        record.pendingSave = false;
    }

    /**
     * The registration request: packs the record's five texts (account, password, the two stored
     * texts, client version) into data and sends them to the chosen server.
     */
    public void save(String code, String opponent, String text, String label, String tag) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (String value : new String[] {code, opponent, text, label, tag}) {
                out.writeUTF(value == null ? "" : value);
            }
            out.flush();
            data = bytes.toByteArray();
            loaded = true;
            pendingSave = true;
            ServerLink.open();
            RecordWriter.instance.send(new Record(RecordWriter.CMD_REGISTER, data));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
