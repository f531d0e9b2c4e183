package app.game2;

/**
 * Debug switch and the guard predicate of the form screens.
 */
public class Flags {

    public static boolean debug;

    public static int flagCode() {
        return 1;
    }
}
