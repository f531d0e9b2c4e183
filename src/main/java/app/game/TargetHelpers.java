package app.game;

/** TODO */
public final class TargetHelpers {
    private TargetHelpers() {
    }
}
