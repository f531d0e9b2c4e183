package app.game2;

/**
 * A network message header: the size of the data that follows.
 */
public class HeaderInfo {
    public int size;
}
