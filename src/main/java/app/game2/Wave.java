package app.game2;

/**
 * A wave, by number.
 */
public class Wave {
    public int number;
}
