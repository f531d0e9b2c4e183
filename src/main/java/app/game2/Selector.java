package app.game2;

/**
 * A row and column cursor over a grid; update keeps it inside the grid.
 */
public class Selector {
    public int row;
    public int column;
    /** Number of columns in the grid. */
    public int columns = 1;
    /** Number of rows in the grid. */
    public int rows = 1;

    /** Keeps the cursor inside the grid. */
    public void update() {
        if (columns < 1) {
            columns = 1;
        }
        if (rows < 1) {
            rows = 1;
        }
        column = Math.max(0, Math.min(column, columns - 1));
        row = Math.max(0, Math.min(row, rows - 1));
    }

    /** The selected cell as one index, row by row. */
    public int getSelected() {
        return row * columns + column;
    }
}
