package game;

/** A board: the value of each cell and the marks placed on them. */
public class Board {
    public int[] cells;
    public int[] marks;
}
