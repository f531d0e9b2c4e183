package app.game2;

/**
 * A bonus amount granted to the player.
 */
public class Bonus {

    public short amount;

    public Bonus(short amount) {
        this.amount = amount;
    }
}
