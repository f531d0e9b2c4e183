package util;

/**
 * Guard predicate: a negative grade lets the guarded accessors act.
 */
public class Latch {

    public static int grade() {
        return -1;
    }
}
