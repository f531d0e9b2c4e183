/*
 * Four shared static toggles, each starting on.
 */
package game;

/** The player's on/off settings. */
public class Options {
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    public static boolean vibrateOn = true;
    public static boolean hintsOn = true;
}
