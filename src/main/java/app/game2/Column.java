package app.game2;

/**
 * A column of a sprite's grid: its size.
 */
public class Column {

    public int width;
    public int height;
}
