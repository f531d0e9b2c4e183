package app.game2;

/**
 * A status bar: its width, the values it shows and the shared icon.
 */
public class StatusBar {
    public static BitmapWrapper icon;

    public int width;
    public int[] values;
}
