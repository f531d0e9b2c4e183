package app.game2;

/**
 * A text label placed on screen.
 */
public class TextLabel {
    public String text;
    public int x;
    public int y;
    public int anchor;

    /** Places the label at (x, y) with the given anchor. */
    public void move(int x, int y, int anchor) {
        this.x = x;
        this.y = y;
        this.anchor = anchor;
    }
}
