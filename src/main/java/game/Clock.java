package game;

/** A clock started at construction; {@link #now()} is the time elapsed since, in milliseconds. */
public class Clock {
    public final long started = System.currentTimeMillis();

    public int now() {
        return (int) (System.currentTimeMillis() - started);
    }
}
