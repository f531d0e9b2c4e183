package app.game2;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.Vector;

/**
 * Pauses, resumes, mutes and stops the game's music and sounds held by SoundManager2.
 */
public class SoundPlayer {
    public static final SoundPlayer INSTANCE = new SoundPlayer();

    private static final Vector<MediaPlayer> paused = new Vector<>();

    /** Pauses every playing track and remembers them for resume. */
    public static void pause() {
        MediaPlayer[] players = SoundManager2.players;
        if (players == null) {
            return;
        }
        for (MediaPlayer player : players) {
            if (player != null && player.isPlaying()) {
                player.pause();
                paused.addElement(player);
            }
        }
    }

    /** Plays again the tracks that pause stopped. */
    public static void resume() {
        for (MediaPlayer player : paused) {
            player.start();
        }
        paused.removeAllElements();
    }

    /** Resumes the tracks and every sound pool. */
    public static void resumeAll() {
        resume();
        SoundPool[] pools = SoundManager2.pools;
        if (pools != null) {
            for (SoundPool pool : pools) {
                if (pool != null) {
                    pool.autoResume();
                }
            }
        }
    }

    /** Turns sound off (and pauses the music) or back on. */
    public static void setMuted(boolean muted) {
        SoundManager2.enabled = !muted;
        if (muted) {
            pause();
        } else {
            resume();
        }
    }

    /** Releases every track. */
    public static void stopAll() {
        paused.removeAllElements();
        if (SoundManager2.players != null) {
            SoundManager2.stopAll();
        }
    }
}
