package app.game2;

/**
 * Stops every sound the game plays.
 */
public class AudioPlayer {

    public static void stopAll() {
        SoundManager2.stopAll();
    }
}
