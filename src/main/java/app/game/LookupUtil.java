package app.game;

/**
 * Guard predicate of the CallDispatcher accessors (the real path is taken above zero).
 */
public class LookupUtil {

    public static int getFlag() {
        return 1;
    }
}
