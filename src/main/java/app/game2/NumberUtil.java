package app.game2;

import java.util.Random;

/**
 * The game's random numbers.
 */
public class NumberUtil {
    private static Random random = new Random();

    /** Starts the generator afresh. */
    public static void init() {
        random = new Random();
    }

    /** Reseeds the generator from the clock. */
    public static void reseed() {
        random.setSeed(System.currentTimeMillis());
    }

    /** 0 to bound - 1; 0 when bound is not positive. */
    public static int random(int bound) {
        return bound > 0 ? random.nextInt(bound) : 0;
    }

    /** min to max, both included. */
    public static int randomBetween(int min, int max) {
        return max >= min ? min + random.nextInt(max - min + 1) : min;
    }
}
