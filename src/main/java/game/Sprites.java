package game;

import app.game2.BitmapWrapper;

/** A sprite set; {@link #images} are the loaded sprite images. */
public class Sprites {
    public static BitmapWrapper[] images;

    public int count;
}
