package app.game;

/** TODO */
public final class DisplayHelpers {
    private DisplayHelpers() {
    }
}
