package app.game2;

/**
 * Listens to a panel screen.
 */
public interface ScreenListener {
}
