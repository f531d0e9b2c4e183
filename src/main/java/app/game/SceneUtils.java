package app.game;

/** TODO */
public final class SceneUtils {
    private SceneUtils() {
    }
}
