package game;

/** Two integers. */
public class Pair {
    public int first;
    public int second;
}
