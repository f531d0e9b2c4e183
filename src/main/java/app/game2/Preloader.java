package app.game2;

/**
 * A background loading thread: start() runs the loading task it was built with, so the screen
 * that starts it does not wait for the loading.
 */
public class Preloader extends Thread {

    public Preloader(Runnable task) {
        super(task);
    }
}
