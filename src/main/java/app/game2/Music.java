package app.game2;

/**
 * Background music state: whether music is on, whether a track plays and which.
 */
public class Music {
    public static boolean enabled = true;
    public static boolean playing;
    public static int track;

    /** Stops the playing track. */
    public static void stop() {
        if (SoundManager2.players != null && track >= 0 && track < SoundManager2.players.length
                && SoundManager2.players[track] != null && SoundManager2.players[track].isPlaying()) {
            SoundManager2.players[track].pause();
            SoundManager2.players[track].seekTo(0);
        }
        playing = false;
    }
}
