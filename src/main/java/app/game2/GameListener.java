package app.game2;

/**
 * Receives game events.
 */
public interface GameListener {

    void onEvent(GameEvent event);
}
