package app.game2;

/**
 * A unit of work run on its own thread (start) or in the caller's (execute).
 */
public abstract class Job implements Runnable {

    /** Runs the work now, in the calling thread. */
    public void execute() {
        run();
    }

    /** Runs the work on a new thread. */
    public void start() {
        new Thread(this).start();
    }
}
