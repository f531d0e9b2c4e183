package app.game2;

/**
 * The variant of the menu layout in use.
 */
public class VariantConfig {
    public static byte currentVariant;
}
