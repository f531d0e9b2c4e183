package app.game2;

import java.util.Vector;

/**
 * A named, ordered container of game objects; Tier layers and the score, board and unit streams
 * are kept in one.
 */
public class IoStream extends Vector<Object> {
    /** The stream's name, as given when it was made. */
    public String name;

    public IoStream(String name) {
        this.name = name;
    }

    /** Flushes the stream: what it held is done with, and it starts empty for the next batch. */
    public void send() {
        removeAllElements();
    }
}
