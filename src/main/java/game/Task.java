package game;

/** A unit of work with a due time. */
public class Task implements Runnable {
    public long due;
    public Runnable action;

    @Override
    public void run() {
        if (action != null)
            action.run();
    }
}
