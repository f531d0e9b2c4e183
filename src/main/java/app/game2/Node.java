package app.game2;

/**
 * A point of a path.
 */
public class Node {
    public int x;
    public int y;
}
