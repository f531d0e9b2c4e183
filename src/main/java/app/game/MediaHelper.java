package app.game;

import android.media.MediaPlayer;

import app.game2.Music;
import app.game2.SoundManager;
import app.game2.SoundManager2;

/**
 * Helpers of the sound settings (SoundManager): the sound slot of its cue, the item labels of the
 * option list, the help cue label, stopping and restarting music, and the string-table decoder.
 */
public class MediaHelper {

    /** The item labels the option list shows when the game is ready. */
    public static String[] itemLabels = new String[0];
    /** The label of the help cue that plays last. */
    public static String cueText = "";

    public static String decodeText(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    /** The sound slot of the sixth cue. */
    public static int getSoundSlot() {
        return SoundManager.cueSlot6;
    }

    public static String[] getItemLabels() {
        return itemLabels;
    }

    public static void setText(String text) {
        cueText = text;
    }

    public static void stopPlayer(MediaPlayer player) {
        player.stop();
    }

    /** Sound is on again: the music track plays again, looping, at the given volume. */
    public static void release(int track, float volume) {
        Music.track = track;
        Music.playing = true;
        SoundManager2.prepareAndPlay(track, volume, true);
    }
}
