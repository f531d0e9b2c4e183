package app.game;

/** TODO */
public final class CoreHelpers {
    private CoreHelpers() {
    }
}
