package app.game2;

/**
 * A point on the map, in pixels.
 */
public class Position {

    public int x;
    public int y;
}
