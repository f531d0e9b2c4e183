package app.game2;

/**
 * Events of the in-game overlay.
 */
public class OverlayEvents {

    /** The start countdown is over: the current game goes on. */
    public static void onCountdownEnd() {
        if (Game.current != null) {
            Game.current.resume();
        }
    }
}
