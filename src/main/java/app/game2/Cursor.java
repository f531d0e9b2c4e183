package app.game2;

/**
 * A list cursor: the index of the selected row.
 */
public class Cursor {

    public int index;
}
