package app.game2;

/**
 * A colour theme: primary and secondary colours; the shared theme image.
 */
public class Theme {
    public static BitmapWrapper image;

    public ColorSet primary;
    public ColorSet secondary;
}
