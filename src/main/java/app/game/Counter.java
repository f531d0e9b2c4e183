package app.game;

/**
 * A tick counter: count goes up by one each tick.
 */
public class Counter {

    public int count;

    public void tick() {
        count++;
    }
}
