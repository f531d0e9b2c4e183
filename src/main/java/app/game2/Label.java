package app.game2;

/**
 * A text label.
 */
public class Label {
    public String text;

    public void setText(String text) {
        this.text = text;
    }
}
