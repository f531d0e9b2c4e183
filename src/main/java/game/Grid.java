package game;

/** A grid of cell values, row by row. */
public class Grid {
    public int[] cells;
}
