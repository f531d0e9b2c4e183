package app.game;

/** TODO */
public final class MediaHelpers {
    private MediaHelpers() {
    }
}
