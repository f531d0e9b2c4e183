package game;

/** An amount. */
public class Value {
    public int amount;
}
