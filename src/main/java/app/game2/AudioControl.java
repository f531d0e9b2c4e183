package app.game2;

/**
 * Starts and stops the game's audio as a whole: sound is enabled, or everything playing is stopped
 * and sound stays off until started again.
 */
public class AudioControl {

    public static void start() {
        SoundManager2.enabled = true;
    }

    public static void stop() {
        SoundManager2.enabled = false;
        SoundManager2.stopAll();
    }
}
