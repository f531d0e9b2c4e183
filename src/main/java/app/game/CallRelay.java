package app.game;

/**
 * Guard predicate of the app.game.GameUtils accessors (the real path is taken above zero).
 */
public class CallRelay {

    public static int gate() {
        return 1;
    }
}
