package app.game2;

/**
 * The kinds of game: story, training and versus.
 */
public enum GameMode {
    story, training, versus
}
