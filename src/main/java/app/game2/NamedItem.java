package app.game2;

/**
 * An item with a name.
 */
public class NamedItem {
    public String name;
}
