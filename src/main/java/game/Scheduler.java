/*
 * Holds one shared task queue: tick runs and removes each task whose due time has passed, and
 * flush runs every remaining task in queue order.
 */
package game;

import java.util.Vector;

/** Runs queued tasks: due ones on each tick, all of them on flush. */
public class Scheduler {
    public static final Vector<Task> tasks = new Vector<>();

    public static void tick() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < tasks.size(); ) {
            Task task = tasks.elementAt(i);
            if (task.due <= now) {
                // The task is removed before it runs and i is not advanced, so the next task
                // shifts into index i.
                tasks.removeElementAt(i);
                task.run();
            } else {
                i++;
            }
        }
    }

    public static void flush() {
        while (!tasks.isEmpty()) {
            Task task = tasks.elementAt(0);
            tasks.removeElementAt(0);
            task.run();
        }
    }
}
