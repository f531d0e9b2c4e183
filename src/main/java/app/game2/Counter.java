package app.game2;

/**
 * A counter with a limit: counts up to it, tracking the running total and the levels reached
 * (each time the limit is hit the counter starts over one level higher).
 */
public class Counter {

    public boolean enabled = true;
    public int value;
    public int limit;
    public int total;
    public int levels;

    public Counter(int limit) {
        this.limit = limit;
    }

    public void increment() {
        if (!enabled) {
            return;
        }
        value++;
        total++;
        if (limit > 0 && value >= limit) {
            value = 0;
            levels++;
        }
    }
}
