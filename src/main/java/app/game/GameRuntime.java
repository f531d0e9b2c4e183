package app.game;

/** TODO */
public final class GameRuntime {
    private GameRuntime() {
    }
}
