package game;

/** Guard predicate holder. */
public class Gauge {
    public static int tier() {
        return 1;
    }
}
