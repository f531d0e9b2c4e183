package app.game2;

/**
 * A frame sheet: the frame numbers it plays and how many; the shared sheet image.
 */
public class Sheet {
    public static BitmapWrapper image;

    public int[] frames;
    public int count;
}
