package game;

/** A path as x, y pairs of points. */
public class Path {
    public short[] points;
}
