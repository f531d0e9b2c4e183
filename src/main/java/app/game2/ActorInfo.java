package app.game2;

/**
 * Per-actor value table: the values and how many of them are in use.
 */
public class ActorInfo {

    public int[] values;
    public int count;

    public ActorInfo(int capacity) {
        values = new int[capacity];
    }
}
