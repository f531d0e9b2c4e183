package game;

/** A square box of a given size. */
public class Box {
    public int size;
}
