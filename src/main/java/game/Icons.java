package game;

import app.game2.BitmapWrapper;

/** The shared icon image. */
public class Icons {
    public static BitmapWrapper icon;
}
