package app.game;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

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

    /** The text's bytes in the named charset, or in the platform default when that charset is missing. */
    public static byte[] getBytesWithFallback(String text, String charset) {
        try {
            return text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }
}
