package game;

/** A cell of a grid: its index, its kind, its value and whether it is enabled. */
public class Cell {
    public int index;
    public byte kind;
    public int value;
    public boolean enabled;

    public static void update(Cell cell, int value, boolean enabled) {
        cell.value = value;
        cell.enabled = enabled;
    }
}
