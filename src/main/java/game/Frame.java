package game;

/** One animation frame and how long it is shown (ms). */
public class Frame {
    public int duration;
}
