package app.game2;

/**
 * A settings option: its id, shown by its label.
 */
public class Option {
    public int id;
    private final String label;

    public Option(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
