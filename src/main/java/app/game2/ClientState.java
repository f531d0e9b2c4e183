package app.game2;

/**
 * State of one network client: disconnected, connecting or connected, with its input field,
 * the effect shown for it and a status text.
 */
public class ClientState {

    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static int DEFAULT_STATE = DISCONNECTED;

    public int state = DEFAULT_STATE;
    public app.core2.GameEditText input;
    public Effect effect;
    public String status;
    /** Connection status code. */
    public int code;

    public void connect() {
        if (state == DISCONNECTED) {
            state = CONNECTING;
        }
    }

    public void disconnect() {
        state = DISCONNECTED;
    }

    public void reset() {
        state = DEFAULT_STATE;
        effect = null;
        status = null;
    }
}
