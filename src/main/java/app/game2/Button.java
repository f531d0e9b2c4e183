package app.game2;

/**
 * A drawn button: a box, filled while pressed.
 */
public class Button {

    public String label;

    public Button(String label) {
        this.label = label;
    }

    /** Draws the box at x, y of width w and height h; state 1 is pressed (filled). */
    public void draw(DrawCanvas g, int x, int y, int w, int h, int state) {
        g.drawRect(x, y, w, h, state == 1);
    }
}
