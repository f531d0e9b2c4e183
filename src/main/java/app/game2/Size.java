package app.game2;

/**
 * A width and height.
 */
public class Size {
    public int width;
    public int height;
}
