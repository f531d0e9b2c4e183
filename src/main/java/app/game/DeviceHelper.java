package app.game;

/**
 * Device feedback: the guard of the engine accessors and the screen shake (the play field is drawn
 * shifted by the shake offset).
 */
public class DeviceHelper {

    /** Guard predicate (the real path is taken at zero or above). */
    public static int getState() {
        return 1;
    }

    /** Shakes the play field by amount pixels (GameHelper's shake offset). */
    public static void vibrate(int amount) {
        GameHelper.shakeOffset = amount;
    }
}
