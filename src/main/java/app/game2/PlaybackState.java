package app.game2;

/**
 * Index of the soft-key buffer being played back; -1 when none.
 */
public class PlaybackState {

    public static int currentIndex = -1;
}
