package app.game2;

/**
 * A task that can be run.
 */
public interface Task extends Runnable {
}
