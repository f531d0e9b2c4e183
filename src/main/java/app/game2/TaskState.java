package app.game2;

/**
 * How a task ended: done, failed, or neither yet.
 */
public class TaskState {
    public boolean done;
    public boolean failed;
}
