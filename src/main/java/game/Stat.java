package game;

/** A statistic's amount. */
public class Stat {
    public int amount;
}
