package game;

/** The outcome of a check: whether it passed. */
public class Checker {
    public boolean passed;
}
