package app.game2;

import java.util.Vector;

/**
 * Queue of jobs to run on the game thread: schedule adds one, tick runs those waiting.
 */
public class Scheduler {
    private static final Scheduler shared = new Scheduler();

    /** Number of jobs waiting to run. */
    public int pending;

    private final Vector<Job> queue = new Vector<>();

    public static void schedule(Job job) {
        if (job == null) {
            return;
        }
        synchronized (shared.queue) {
            shared.queue.addElement(job);
            shared.pending = shared.queue.size();
        }
    }

    /** Runs every job scheduled before this tick, oldest first; jobs they add wait for the next. */
    public static void tick() {
        Job[] due;
        synchronized (shared.queue) {
            due = shared.queue.toArray(new Job[0]);
            shared.queue.removeAllElements();
            shared.pending = 0;
        }
        for (Job job : due) {
            job.execute();
        }
    }
}
