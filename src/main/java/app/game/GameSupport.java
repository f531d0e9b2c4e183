package app.game;

/** TODO */
public final class GameSupport {
    private GameSupport() {
    }
}
