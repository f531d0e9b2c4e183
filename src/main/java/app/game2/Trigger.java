package app.game2;

/**
 * A one-shot trigger: fire runs its action once and marks it fired.
 */
public class Trigger {
    public boolean fired;
    public Runnable action;

    public void fire() {
        if (fired) {
            return;
        }
        fired = true;
        if (action != null) {
            action.run();
        }
    }
}
