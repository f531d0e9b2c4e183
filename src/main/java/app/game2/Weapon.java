package app.game2;

/**
 * A weapon and the damage it does.
 */
public class Weapon {
    public int damage;
}
