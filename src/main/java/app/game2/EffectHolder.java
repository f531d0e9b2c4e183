package app.game2;

/**
 * An object that carries an effect.
 */
public class EffectHolder {

    public Effect effect;
}
