package app.game2;

/**
 * One item of a Menu: its label.
 */
public class MenuItem {
    private final String label;

    public MenuItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
