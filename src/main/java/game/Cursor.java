package game;

/** A cursor over {@code length} positions that moves forward and wraps. */
public class Cursor {
    public int position;
    public int length;

    public void move() {
        position = length > 0 ? (position + 1) % length : 0;
    }
}
