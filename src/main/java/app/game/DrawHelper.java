package app.game;

/** TODO */
public final class DrawHelper {
    private DrawHelper() {
    }
}
