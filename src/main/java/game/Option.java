package game;

/** A selectable option with a value. */
public class Option {
    public int value;
}
