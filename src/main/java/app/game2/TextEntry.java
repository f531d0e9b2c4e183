package app.game2;

/**
 * A text entry with its label.
 */
public class TextEntry {
    public String label;

    public TextEntry(String label) {
        this.label = label;
    }
}
