package app.game2;

/**
 * A tab, by its index.
 */
public class Tab {
    public int index;
}
