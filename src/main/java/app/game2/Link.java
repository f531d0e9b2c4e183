package app.game2;

/**
 * A link shown by its title.
 */
public class Link {
    public String title;

    /** The text the link is shown with: its title. */
    public String describe() {
        return title;
    }
}
