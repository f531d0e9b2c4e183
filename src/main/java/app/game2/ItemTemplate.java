package app.game2;

/**
 * The shared description of an item kind: its id, type, animation frames and draw offsets.
 */
public class ItemTemplate {
    /** Icon drawn for items that have none of their own. */
    public static BitmapWrapper icon;

    public int id;
    public int type;
    public int[] frames;
    public int[] offsets;
}
