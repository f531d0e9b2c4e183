package app.game2;

/**
 * Guard predicate shared by the accessor hubs.
 */
public class RuntimeFlags {

    public static int flagC() { return 1; }
}
