package app.game;

/** TODO */
public final class SystemHelpers {
    private SystemHelpers() {
    }
}
