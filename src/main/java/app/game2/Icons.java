package app.game2;

/**
 * The shared icon images: main, primary, secondary and default, with the number loaded.
 */
public class Icons {
    public static BitmapWrapper main;
    public static BitmapWrapper primaryIcon;
    public static BitmapWrapper secondaryIcon;
    public static BitmapWrapper defaultIcon;
    /** How many of the icons are loaded. */
    public static int count;

    /** Recounts the loaded icons. */
    public void refresh() {
        int n = 0;
        for (BitmapWrapper icon : new BitmapWrapper[] {main, primaryIcon, secondaryIcon, defaultIcon}) {
            if (icon != null) {
                n++;
            }
        }
        count = n;
    }
}
