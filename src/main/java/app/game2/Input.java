package app.game2;

/**
 * The player's key input: the current input holds one bit per pressed key.
 */
public class Input {
    public static Input current = new Input();
    private int pressed;
    /** Direction pressed: -1 left, 1 right, 0 none. */
    public int direction;
    /** The x of the cell the input points at. */
    public int cellX;
    /** The y of the cell the input points at. */
    public int cellY;
    /** Key code waiting to be handled, 0 when none. */
    public int pending;

    /** Releases every key of the current input. */
    public static void clear() {
        current.pressed = 0;
        current.direction = 0;
        current.pending = 0;
    }

    /** Starts a new current input. */
    public static void reset() {
        current = new Input();
    }
}
