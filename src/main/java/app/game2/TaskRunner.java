package app.game2;

/**
 * The runner of background tasks: one shared instance and the thread that asked for it first.
 */
public class TaskRunner {
    private static TaskRunner instance;

    public Thread thread;

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
            instance.thread = Thread.currentThread();
        }
        return instance;
    }
}
