package app.game2;

/**
 * A group of countdown views that is done when every one has run its duration.
 */
public class CountdownGroup {

    public CountdownView[] views;

    public CountdownGroup(CountdownView[] views) {
        this.views = views;
    }

    public boolean isDone() {
        for (CountdownView view : views) {
            if (view != null && System.currentTimeMillis() - view.startTime < view.duration) {
                return false;
            }
        }
        return true;
    }
}
