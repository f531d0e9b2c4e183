package app.game2;

/**
 * Applies an effect to an actor: the type says which of its values changes by the amount.
 */
public class EffectTable {

    public static final int HP = 0;
    public static final int ENERGY = 1;
    public static final int ATTACK = 2;
    public static final int DEFENSE = 3;
    public static final int POWER = 4;
    public static final int SPEED = 5;

    public static void apply(int type, Actor actor, int amount) {
        switch (type) {
            case HP -> actor.hp = Math.max(0, actor.maxHp > 0 ? Math.min(actor.maxHp, actor.hp + amount) : actor.hp + amount);
            case ENERGY -> actor.energy += amount;
            case ATTACK -> actor.attack += amount;
            case DEFENSE -> actor.defense += amount;
            case POWER -> actor.power += amount;
            case SPEED -> actor.speed += amount;
            default -> {
            }
        }
    }
}
