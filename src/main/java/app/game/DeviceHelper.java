package app.game;

/**
 * The guard of the engine accessors, and the key the fireworks engine launches its next rocket by.
 */
public class DeviceHelper {

    /** Guard predicate (the real path is taken at zero or above). */
    public static int getState() {
        return 1;
    }

    /** The fireworks' next launch: the key code the engine takes (-5 middle, -6 right, -7 left). */
    public static void vibrate(int amount) {
        GameUtils.dispatchKey(amount);
    }
}
