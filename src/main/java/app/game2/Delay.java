package app.game2;

/**
 * A delay counted in ticks.
 */
public class Delay {

    public int ticks;

    public Delay(int ticks) {
        this.ticks = ticks;
    }
}
