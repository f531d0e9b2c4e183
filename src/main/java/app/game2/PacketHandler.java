package app.game2;

/**
 * The target of a connection: receives each inbound packet read from the server, and hears when
 * the connection drops.
 */
public interface PacketHandler {

    void handle(Packet packet);

    /**
     * The connection was lost: early when it dropped within 500 ms of being made; needsInit is
     * the connection's needsInit flag (GameHelper.needsInit), as for the key exchange.
     */
    void onConnectionLost(boolean early, boolean needsInit);
}
