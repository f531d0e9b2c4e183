package app.game2;

/**
 * Guard predicate of Bridge's accessors.
 */
public class KeyState {

    public static int checkLevel() {
        return 1;
    }
}
