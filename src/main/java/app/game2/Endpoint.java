package app.game2;

/**
 * The listener of a connection (Connection.endpoint): the server it talks to (host and port),
 * the target of each inbound packet and of the lost-connection notices (PacketHandler), and of
 * the notice that a connection attempt failed (ConnectionTask, DelayedRetry).
 */
public abstract class Endpoint implements PacketHandler {

    public String host;
    /** Port of the server; ConnectionTask sets it again once a connection to it is made. */
    public int port;

    public Endpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * The attempt to connect to port failed, or was still connecting after 20 seconds; the
     * endpoint retries the connection or gives it up.
     */
    public abstract void onConnectFailed(int port);
}
