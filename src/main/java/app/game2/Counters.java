package app.game2;

/**
 * Shared counter value (the number of effects running on sprites).
 */
public class Counters {

    public static int value;
}
