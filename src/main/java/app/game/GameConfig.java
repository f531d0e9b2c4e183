package app.game;

/**
 * Start-up configuration: whether sound is on and whether the device supports the game.
 */
public class GameConfig {

    public static boolean soundOn = true;
    public static boolean supported = true;
}
