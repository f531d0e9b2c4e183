package app.game2;

/**
 * Loading state of the sound effects: how many have loaded and whether any is ready.
 */
public class SoundState {
    public static boolean ready;
    public static int count;
}
