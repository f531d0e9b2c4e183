package app.game2;

import android.media.SoundPool;

import java.io.FileDescriptor;

/**
 * Guard predicate, string-table decoder and sound-loading calls for the render thread and the
 * sound manager.
 */
public class CallBridge {

    public static int stateValue() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** Loads sound number index from the named asset; the sound id, or -1. */
    public static int loadSound(int index, String filename) {
        return stateValue() > 0 ? SoundManager2.load(index, filename) : -1;
    }

    public static int load(SoundPool pool, FileDescriptor fd, long offset, long length, int priority) {
        return stateValue() > 0 ? pool.load(fd, offset, length, priority) : 0;
    }
}
