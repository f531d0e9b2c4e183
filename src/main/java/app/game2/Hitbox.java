package app.game2;

/**
 * A hit rectangle: left, top and width.
 */
public class Hitbox {
    public int left;
    public int top;
    public int width;
}
