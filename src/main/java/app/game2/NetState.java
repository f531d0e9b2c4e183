package app.game2;

/**
 * The network state: the client and its status.
 */
public class NetState {
    public static Client client;
    public static int status;
}
