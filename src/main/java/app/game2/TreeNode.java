package app.game2;

/**
 * A node holding a value.
 */
public class TreeNode {
    public int value;
}
