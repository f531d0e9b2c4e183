package game;

import java.util.Vector;

/** A tree node with children and an anchor point. */
public class Node {
    public final Vector<Node> children = new Vector<>();
    public int x;
    public int y;

    /** The child at {@code index}, or null outside the list. */
    public Node child(int index) {
        return index >= 0 && index < children.size() ? children.elementAt(index) : null;
    }

    /** This node's position as an anchor. */
    public Anchor anchor() {
        return new Anchor(x, y);
    }
}
