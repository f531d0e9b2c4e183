package app.game;

import java.util.Random;

/**
 * A random value for an index (the caller takes it modulo its range).
 */
public class RandomHelper {

    public static int nextIndex(Random random) {
        return random.nextInt();
    }
}
