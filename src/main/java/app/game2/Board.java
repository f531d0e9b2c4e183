package app.game2;

/**
 * The game board a dialog is placed on.
 */
public class Board {

    /** The board shown now, or null. */
    public static Board current;

    /** Top edge of the board on screen; a dialog over it ends above this line. */
    public int top;
}
