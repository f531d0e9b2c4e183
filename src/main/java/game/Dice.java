package game;

import java.util.Random;

/** Dice: a shared random source (seeded from {@link #seed} when set) and the outcome of one throw. */
public class Dice {
    public static byte[] seed;
    public static Random random = new Random();

    public int count;
    public int sides;
    public int result;

    /** One throw of a die with {@code sides} faces: 1 to sides (0 for a die with no faces). */
    public static int roll(int sides) {
        return sides > 0 ? random.nextInt(sides) + 1 : 0;
    }
}
