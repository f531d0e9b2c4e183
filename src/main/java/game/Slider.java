package game;

/** A slider whose position is a counter. */
public class Slider {
    public Counter counter = new Counter();
}
