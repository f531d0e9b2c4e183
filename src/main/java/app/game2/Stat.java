package app.game2;

/**
 * A stat: its base, bonus and current value.
 */
public class Stat {
    public short value;
    public int base;
    public int bonus;
}
