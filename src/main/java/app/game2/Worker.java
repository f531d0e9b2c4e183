package app.game2;

/**
 * Runs the scheduled jobs on a thread of its own: process runs those waiting in the Scheduler,
 * start launches the thread that does so every 10 ms.
 */
public class Worker {
    private Thread thread;

    /** Runs every job waiting in the Scheduler, oldest first. */
    public void process() {
        Scheduler.tick();
    }

    /** Starts the thread that processes the jobs every 10 ms; a second call does nothing. */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                process();
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
