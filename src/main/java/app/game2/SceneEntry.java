package app.game2;

/**
 * An entry of the scene list.
 */
public class SceneEntry {
    /** The scene entry in play, or null. */
    public static SceneEntry active;
}
