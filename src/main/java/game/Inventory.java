package game;

/** The player's items. */
public class Inventory {
    public static ItemVector items = new ItemVector();
}
