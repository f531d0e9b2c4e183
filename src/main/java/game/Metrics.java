package game;

/** A running total. */
public class Metrics {
    public static int total;
}
