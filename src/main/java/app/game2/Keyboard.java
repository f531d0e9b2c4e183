package app.game2;

/**
 * The on-screen keyboard of the game view.
 */
public class Keyboard {
}
