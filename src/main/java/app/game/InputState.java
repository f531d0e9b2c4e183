package app.game;

/**
 * Input state of the screens: soft keys act only once the screen has been shown and its input
 * released.
 */
public class InputState {

    public static boolean ready;

    public static boolean isReady() {
        return ready && !GameScreen.inputLocked;
    }

    /** A new screen: input is ready again, and a tap made before it (say, the one that chose it) is not its own. */
    public static void reset() {
        ready = true;
        app.game2.AppBootstrap.tapped = false;
    }
}
