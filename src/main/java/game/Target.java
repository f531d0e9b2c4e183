package game;

import app.game2.BitmapWrapper;

/** A target with an id; {@link #icon} is the image that marks targets. */
public class Target {
    public static BitmapWrapper icon;

    public int id;
}
