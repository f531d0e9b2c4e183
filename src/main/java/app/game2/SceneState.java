package app.game2;

/**
 * Shared state of the scenes: whether one is active and the background variant chosen for it.
 */
public class SceneState {
    public static boolean active;
    /** The background variant of the login scene. */
    public static byte variant;
}
