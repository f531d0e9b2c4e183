package app.game;

/** TODO */
public final class ViewHelper {
    private ViewHelper() {
    }
}
