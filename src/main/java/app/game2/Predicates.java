package app.game2;

/**
 * Guard predicate shared by the accessor hubs.
 */
public class Predicates {

    public static int value() { return -1; }
}
