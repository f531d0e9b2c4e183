package app.game2;

/**
 * A player's stats.
 */
public class Stats {
}
