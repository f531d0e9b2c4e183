package game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Named byte records kept in memory and written to files under {@link Files#path} on {@link #flush()}. */
public class Storage {
    private static final Map<String, byte[]> records = new HashMap<>();
    private static final Map<String, Boolean> dirty = new HashMap<>();

    public static void save(String name, byte[] data) {
        records.put(name, data);
        dirty.put(name, Boolean.TRUE);
    }

    /** The record's bytes, read from its file when not in memory; null when there is none. */
    public static byte[] readBytes(String name) {
        byte[] data = records.get(name);
        if (data != null)
            return data;
        File file = new File(Files.path, name);
        if (!file.isFile())
            return null;
        try (FileInputStream in = new FileInputStream(file)) {
            data = in.readAllBytes();
            records.put(name, data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** The record as UTF-8 text, or null. */
    public static String read(String name) {
        byte[] data = readBytes(name);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static void delete(String name) {
        records.remove(name);
        dirty.remove(name);
        new File(Files.path, name).delete();
    }

    /** Writes every changed record to its file. */
    public static void flush() {
        Files.sync();
        if (!Files.exists)
            return;
        for (String name : dirty.keySet().toArray(new String[0])) {
            try (FileOutputStream out = new FileOutputStream(new File(Files.path, name))) {
                out.write(records.get(name));
                dirty.remove(name);
            } catch (IOException e) {
                // stays dirty; the next flush tries again
            }
        }
    }
}
