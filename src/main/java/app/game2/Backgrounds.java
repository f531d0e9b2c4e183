package app.game2;

/**
 * The shared background images.
 */
public class Backgrounds {

    public static BitmapWrapper mainImage;
}
