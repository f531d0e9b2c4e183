package game;

/** A tally's total. */
public class Tally {
    public int total;
}
