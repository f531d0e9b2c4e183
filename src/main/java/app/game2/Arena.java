package app.game2;

/**
 * A battle arena: its size in cells.
 */
public class Arena {

    public int size;

    public Arena(int size) {
        this.size = size;
    }
}
