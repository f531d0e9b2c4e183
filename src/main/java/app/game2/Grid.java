package app.game2;

/**
 * A rows-by-columns grid of int cells, stored row by row.
 */
public class Grid {
    public int rows;
    public int columns;
    /** Number of cells, rows * columns. */
    public int size;
    public int[] cells;

    public int size() {
        return size;
    }

    /** Empties every cell. */
    public void clear() {
        if (cells != null) {
            for (int i = 0; i < cells.length; i++) {
                cells[i] = 0;
            }
        }
    }
}
