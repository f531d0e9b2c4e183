package app.game;

/** TODO */
public final class GameHelper3 {
    private GameHelper3() {
    }
}
