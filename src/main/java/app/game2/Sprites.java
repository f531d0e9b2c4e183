package app.game2;

/**
 * The shared sprite frame images.
 */
public class Sprites {
    public static BitmapWrapper[] frames;
}
