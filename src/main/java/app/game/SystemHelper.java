package app.game;

/** TODO */
public final class SystemHelper {
    private SystemHelper() {
    }
}
