package app.game;

/** TODO */
public final class ViewHelpers {
    private ViewHelpers() {
    }
}
