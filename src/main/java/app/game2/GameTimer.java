package app.game2;

/**
 * Guard predicate of app.game2.GameUtils' accessors.
 */
public class GameTimer {

    public static int flagD() {
        return -1;
    }
}
