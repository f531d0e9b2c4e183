package app.game2;

import java.util.Random;

/**
 * Random numbers and random picks for the game.
 */
public class RandomUtil {

    private static final Random random = new Random();

    /** Texts that pickText chooses from. */
    public static BaseString[] texts = new BaseString[0];

    /** A random value from min to max, both included. */
    public static int between(int min, int max) {
        if (max <= min) return min;
        return min + random.nextInt(max - min + 1);
    }

    /** One of the texts at random; null when there are none. */
    public static BaseString pickText() {
        return texts.length == 0 ? null : texts[random.nextInt(texts.length)];
    }
}
