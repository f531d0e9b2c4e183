package app.game2;

/**
 * The template of an effect type.
 */
public class EffectTemplate {
}
