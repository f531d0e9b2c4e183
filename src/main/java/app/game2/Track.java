package app.game2;

import android.media.MediaPlayer;

/**
 * A music track, played through SoundManager2's player of the same index.
 */
public class Track {
    public int id;
    public float volume = 1.0F;
    public boolean loop = true;

    /** Starts the track from the beginning; any other track pauses. */
    public void play() {
        SoundManager2.prepareAndPlay(id, volume, loop);
    }

    public void pause() {
        MediaPlayer player = player();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Stops the track and winds it back to the start. */
    public void stop() {
        MediaPlayer player = player();
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.seekTo(0);
        }
    }

    private MediaPlayer player() {
        MediaPlayer[] players = SoundManager2.players;
        return players != null && id >= 0 && id < players.length ? players[id] : null;
    }
}
