package game;

/**
 * The screen holder under its second name: the same static fields as {@link app.game.GameScreen}
 * (the scene and the loading flag), shared through inheritance, so a write here is a write there.
 */
public class GameScreen extends app.game.GameScreen {
}
