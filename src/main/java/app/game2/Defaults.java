package app.game2;

/**
 * A shared default value.
 */
public class Defaults {

    public static int value;
}
