package app.game2;

/**
 * The description of a board header cell, drawn by BoardLayout.drawCell: how many frames its
 * sheet holds across.
 */
public class HeaderSpec {
    public int span;
}
