package util;

/** GameState. */
public class GameState {
}
