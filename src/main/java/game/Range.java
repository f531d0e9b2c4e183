package game;

/** A range of a given span. */
public class Range {
    public int span;
}
