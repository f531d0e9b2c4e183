package app.game2;

/**
 * Shared sound-system state: the sound pools, the loaded-sound cache, and the idle and shutdown
 * flags the options screen and shutdown set.
 */
public class AudioState {

    public static android.media.SoundPool[] pools;
    /** Loaded sound ids by name. */
    public static java.util.HashMap<String, Integer> cache = new java.util.HashMap<>();
    public static boolean idleFlag;
    public static boolean shuttingDown;
}
