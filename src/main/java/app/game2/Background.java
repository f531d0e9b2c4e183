package app.game2;

/**
 * A scrolling background: its image and the current scroll offset.
 */
public class Background {

    public BitmapWrapper image;
    public int scroll;

    public Background(BitmapWrapper image) {
        this.image = image;
    }
}
