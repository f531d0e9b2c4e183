package game;

import app.game2.BitmapWrapper;

/** The primary shared image. */
public class Images {
    public static BitmapWrapper primary;
}
