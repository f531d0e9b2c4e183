package app.game;

/**
 * Guard predicate of the app.game.GameUtils accessors (the real path is taken below zero).
 */
public class CallShim {

    public static int gate() {
        return -1;
    }
}
