package app.game2;

/**
 * One cell of a sprite's grid: position, size, type, value and mark.
 */
public class Cell {

    public int row;
    public int column;
    public int width;
    public int height;
    public byte type;
    public int value;
    public boolean marked;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
