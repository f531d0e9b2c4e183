package app.game2;

/**
 * The frame rate the game runs at, in frames per second.
 */
public class FrameRate {

    public static int value = 30;
}
