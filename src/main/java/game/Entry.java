package game;

/** A named entry with an integer value. */
public class Entry {
    public String name;
    public int value;
}
