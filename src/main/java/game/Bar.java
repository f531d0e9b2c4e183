package game;

/** A bar of a given length (in pixels). */
public class Bar {
    public int length;
}
