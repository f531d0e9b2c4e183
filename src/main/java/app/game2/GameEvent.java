package app.game2;

/**
 * An event passed to a GameListener.
 */
public class GameEvent {
}
