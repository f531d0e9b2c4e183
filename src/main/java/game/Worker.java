package game;

/** Runs its task when executed. */
public class Worker {
    public Task task;

    public void execute() {
        if (task != null)
            task.run();
    }
}
