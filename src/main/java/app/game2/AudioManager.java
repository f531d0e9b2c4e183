package app.game2;

/**
 * The game's audio manager (single instance).
 */
public class AudioManager {

    public static final AudioManager instance = new AudioManager();
}
