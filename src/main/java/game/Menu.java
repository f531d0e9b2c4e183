package game;

/** A menu; {@link #open} tells whether a menu is open, and its counter is the selected entry. */
public class Menu {
    public static boolean open;

    public Counter counter = new Counter();

    public void close() {
        open = false;
        counter.value = 0;
    }
}
