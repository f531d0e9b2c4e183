package app.game;

/** TODO */
public final class MediaHelper {
    private MediaHelper() {
    }
}
