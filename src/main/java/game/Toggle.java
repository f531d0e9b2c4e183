package game;

/** An on/off switch with a value. */
public class Toggle {
    public boolean on;
    public int value;
}
