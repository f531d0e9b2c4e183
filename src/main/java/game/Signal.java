package game;

/** Guard predicate holder. */
public class Signal {
    public static int mode() {
        return -1;
    }
}
