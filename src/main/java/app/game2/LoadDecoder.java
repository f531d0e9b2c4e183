/*
 * Thin wrappers that open one of the activity's private files for output, write a byte array to a
 * stream and copy out a buffer's bytes, letting file errors reach the caller.
 */
package app.game2;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bradetro.dragonball.MainActivity;

/**
 * Opens and writes the app's private files.
 */
public class LoadDecoder {

    /**
     * The mode goes straight to Context.openFileOutput, so it takes that method's flags, such as
     * MODE_PRIVATE or MODE_APPEND.
     */
    public static FileOutputStream openOutput(MainActivity activity, String name, int mode) throws FileNotFoundException {
        return activity.openFileOutput(name, mode);
    }

    public static void write(FileOutputStream out, byte[] data) throws IOException {
        out.write(data);
    }

    public static byte[] toByteArray(ByteArrayOutputStream out) {
        return out.toByteArray();
    }
}
