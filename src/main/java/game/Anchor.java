package game;

/** An anchor point of a layout node (see {@link Node#anchor()}): horizontal and vertical offsets. */
public class Anchor {
    public int x;
    public int y;

    public Anchor(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
