package app.game2;

/**
 * A companion that follows the player: the unit it follows.
 */
public class Companion {
}
