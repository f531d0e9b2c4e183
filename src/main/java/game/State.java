package game;

/** Whether the shared state has been set up (see {@link Initializer#setup()}). */
public class State {
    public static boolean initialized;
}
