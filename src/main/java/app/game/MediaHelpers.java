package app.game;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Helpers of the sound players (SoundManager2): the name suffix of the sound files, a player's
 * volume and start, the length of an asset, log and error reporting, and the string-table decoder.
 */
public class MediaHelpers {

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** What follows a sound's index in its file name (nothing: the names are the indices). */
    public static String getNameSuffix() {
        return "";
    }

    public static long getLength(AssetFileDescriptor descriptor) {
        return descriptor.getLength();
    }

    public static void setVolume(MediaPlayer player, float left, float right) {
        player.setVolume(left, right);
    }

    public static void start(MediaPlayer player) {
        player.start();
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static void printStackTrace(IOException e) {
        e.printStackTrace();
    }

    public static void printStackTrace(IllegalStateException e) {
        e.printStackTrace();
    }
}
