package app.game2;

/**
 * An image decoded by name (the travel animation's sprites): the game's image type.
 */
public class Bitmap extends BitmapWrapper {

    public Bitmap(android.graphics.Bitmap bitmap) {
        super(bitmap);
    }
}
