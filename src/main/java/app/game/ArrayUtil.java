package app.game;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File-store helpers: closing an output file and the string-table decoder.
 */
public class ArrayUtil {

    public static void close(FileOutputStream out) {
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }
}
