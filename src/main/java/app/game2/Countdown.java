package app.game2;

/**
 * A countdown of a number of milliseconds from when it was made.
 */
public class Countdown {

    public long end;

    public Countdown(long millis) {
        end = System.currentTimeMillis() + millis;
    }

    /** Milliseconds left, never below 0. */
    public int remaining() {
        return (int) Math.max(0L, end - System.currentTimeMillis());
    }

    public boolean isDone() {
        return remaining() == 0;
    }

    public boolean isFinished() {
        return isDone();
    }
}
