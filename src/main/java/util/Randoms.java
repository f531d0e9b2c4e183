package util;

import java.util.Random;

/**
 * Guard predicate, random draws and a small non-negative code of a text.
 */
public class Randoms {

    private static final Random RANDOM = new Random();

    public static int rank() {
        return 1;
    }

    /** A random value in [0, 1). */
    public static double random() {
        return RANDOM.nextDouble();
    }

    /** The sum of the text's characters: never negative. */
    public static int code(String text) {
        int sum = 0;
        for (int i = 0; i < text.length(); i++)
            sum += text.charAt(i);
        return sum;
    }
}
