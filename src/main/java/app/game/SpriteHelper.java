package app.game;

/** TODO */
public final class SpriteHelper {
    private SpriteHelper() {
    }
}
