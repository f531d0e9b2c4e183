package com.bradetro.dragonball;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

/** Static accessors of app.game2.CacheStore: its guard, its decoder and the cache files it keeps by full path. */
public final class StorageHelper {

    private StorageHelper() {
    }

    /** Guard predicate: a negative state lets the guarded accessors act. */
    public static int checkState() {
        return -1;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Writes data to the file at path (a full path under the app's files directory), replacing it. */
    public static void storeBytes(String path, byte[] data) throws IOException {
        if (checkState() < 0) {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), data);
        }
    }

    /** The whole content of the file at path, or null when there is no such file or it can't be read. */
    public static byte[] loadBytes(String path) {
        if (checkState() >= 0) {
            return null;
        }
        try {
            File file = new File(path);
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void addKey(Object vector, Object key) {
        if (checkState() < 0) {
            ((Vector) vector).addElement(key);
        }
    }
}
