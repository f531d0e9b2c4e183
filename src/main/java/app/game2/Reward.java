package app.game2;

/**
 * What a finished game round grants: an amount.
 */
public class Reward {

    public int amount;
}
