package app.game2;

/**
 * A gauge (bar) with a value and a level, the value kept within 0 and the level.
 */
public class Gauge {
    public int value;
    private int level;

    /** Sets the full level; the value is cut down to it. */
    public void setLevel(int level) {
        this.level = level;
        setValue(value);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(value, level));
    }
}
