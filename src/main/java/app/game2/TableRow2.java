package app.game2;

/**
 * A table row: its length and whether it is ready; the row in use now.
 */
public class TableRow2 {
    public static TableRow2 current;

    public int length;
    public boolean ready;
}
