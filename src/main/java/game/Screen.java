package game;

/** A screen of the game (main, menu, play); the open one is redrawn when refreshed. */
public class Screen {
    public static Screen main;
    public static Screen menu;
    public static Screen game;
    public static Screen current;

    public boolean dirty;

    public void open() {
        current = this;
        dirty = true;
    }

    /** Marks the open screen for redrawing. */
    public static void refresh() {
        if (current != null)
            current.dirty = true;
    }
}
