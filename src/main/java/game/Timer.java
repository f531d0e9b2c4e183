package game;

/** A timer: time elapsed (ms) and its interval (ms). */
public class Timer {
    public long elapsed;
    public int interval;
}
