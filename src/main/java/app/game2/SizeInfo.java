package app.game2;

/**
 * A width.
 */
public class SizeInfo {
    public int width;
}
