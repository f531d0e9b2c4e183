package app.game2;

/**
 * An attack combo: the sequence of steps it is made of.
 */
public class Combo {

    public int[] steps;

    public Combo(int[] steps) {
        this.steps = steps;
    }
}
