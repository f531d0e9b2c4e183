package app.game2;

/**
 * A stage of the game; the sprites placed on it refer to it.
 */
public class Stage {
}
