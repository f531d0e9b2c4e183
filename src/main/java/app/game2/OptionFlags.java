package app.game2;

/**
 * The options menu's switches: option A and B states and the bit set of enabled options.
 */
public class OptionFlags {
    public static boolean enabledA;
    public static boolean enabledB;
    /** One bit per enabled option. */
    public static int flags;
}
