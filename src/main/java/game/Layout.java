package game;

/** The layout of a level: the rows and columns of its grid. */
public class Layout {
    public int rows;
    public int columns;
}
