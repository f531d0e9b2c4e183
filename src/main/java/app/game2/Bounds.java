package app.game2;

/**
 * A rectangle given by its edges.
 */
public class Bounds {

    /** Number of values a rectangle is stored as (left, top, right, bottom). */
    public static int size = 4;

    public int left;
    public int top;
    public int right;
    public int bottom;

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int top() {
        return top;
    }

    public int width() {
        return right - left;
    }
}
