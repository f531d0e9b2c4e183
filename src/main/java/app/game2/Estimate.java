package app.game2;

/**
 * What a scroll estimator concluded when a drag ended: the page to snap to, whether to fling, and
 * whether a touch on an item is still to be looked for.
 */
public class Estimate {

    public int page;
    public boolean fling;
    public boolean findTouch;
}
