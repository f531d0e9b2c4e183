package app.game;

/**
 * Per-frame processing of the dialog loop: each call counts one processed frame.
 */
public class GameLoop {

    /** Frames processed. */
    public static int processed;

    public static void process() {
        processed++;
    }
}
