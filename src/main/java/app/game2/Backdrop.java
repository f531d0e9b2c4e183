package app.game2;

/**
 * The backdrop image drawn behind the world.
 */
public class Backdrop {

    public static BitmapWrapper image;
}
