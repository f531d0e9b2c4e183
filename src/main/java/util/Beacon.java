package util;

/**
 * Guard predicate: a positive level lets the guarded accessors act.
 */
public class Beacon {

    public static int level() {
        return 1;
    }
}
