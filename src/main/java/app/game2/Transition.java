package app.game2;

/**
 * A timed change between screens: done once its duration has passed since begin.
 */
public class Transition {
    /** Length of the transition in ms. */
    public long duration = 500L;
    private long startTime = -1L;

    public void begin() {
        startTime = System.currentTimeMillis();
    }

    /** True once begun and its duration has passed. */
    public boolean isDone() {
        return startTime >= 0 && System.currentTimeMillis() - startTime >= duration;
    }
}
