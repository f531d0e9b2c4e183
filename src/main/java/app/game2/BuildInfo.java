package app.game2;

/**
 * The build's label (version text) shown on screens.
 */
public class BuildInfo {

    public static String label;
}
