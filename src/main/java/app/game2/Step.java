package app.game2;

/**
 * A step of a given size.
 */
public class Step {
    public int size;
}
