package app.game2;

import java.io.DataInputStream;

/**
 * A network link and its input stream.
 */
public class NetLink {
    private final DataInputStream input;

    public NetLink(DataInputStream input) {
        this.input = input;
    }

    public DataInputStream getInput() {
        return input;
    }
}
