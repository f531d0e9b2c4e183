package app.game2;

/**
 * The effect templates, by effect type.
 */
public class EffectRegistry {

    public static EffectTemplate[] templates = new EffectTemplate[0];
}
