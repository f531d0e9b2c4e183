package app.game2;

/**
 * Advertising rotation state: index of the next ad to show.
 */
public class AdState {

    public static int adIndex;
}
