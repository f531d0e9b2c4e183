package app.game2;

/**
 * A named, ordered container of game objects; Tier layers and the score, board and unit streams
 * are kept in one.
 */
public class IoStream extends ItemList {

    public IoStream(String name) {
        super(name);
    }

    /** Flushes the stream: what it held is done with, and it starts empty for the next batch. */
    public void send() {
        removeAllElements();
    }
}
