package app.game;

/**
 * Guard predicate of the CallDispatcher accessors (the real path is taken below zero).
 */
public class Clock {

    public static int getPhase() {
        return -1;
    }
}
