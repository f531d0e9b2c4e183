package app.game2;

/**
 * A boss opponent: the phase of its fight, and the shared boss image.
 */
public class Boss {

    public static BitmapWrapper image;

    public int phase;
}
