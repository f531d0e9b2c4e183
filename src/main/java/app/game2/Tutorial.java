package app.game2;

/**
 * The tutorial: started once.
 */
public class Tutorial {
    public static boolean started;

    public static void start() {
        started = true;
    }
}
