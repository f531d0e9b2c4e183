package app.game2;

/**
 * Player options: options on, auto save and vibration.
 */
public class Options {
    public static boolean enabled = true;
    public static boolean autoSave = true;
    public static boolean vibration = true;
}
