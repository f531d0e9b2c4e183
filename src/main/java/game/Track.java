package game;

import android.media.MediaPlayer;

import app.game2.SoundManager2;

/** A music track played by a media player; mode 0 plays once, any other mode loops. */
public class Track {
    public MediaPlayer player;
    public String name;

    public void start(String name, int mode) {
        if (player != null)
            player.release();
        this.name = name;
        player = SoundManager2.createPlayer(name);
        player.setLooping(mode != 0);
        try {
            player.start();
        } catch (IllegalStateException e) {
            // the track could not be prepared; it stays silent
        }
    }

    /** Sets the volume, 0 (silent) to 100 (full). */
    public void setLevel(int level) {
        if (player != null) {
            float volume = Math.max(0, Math.min(100, level)) / 100f;
            player.setVolume(volume, volume);
        }
    }
}
