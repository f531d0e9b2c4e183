package game;

/** A bounded counter; {@link #max} is the upper bound shared by all counters. */
public class Counter {
    public static int max = Integer.MAX_VALUE;

    public int value;
}
