package app.game2;

/**
 * Whether the game connection is open.
 */
public class ConnectionState {

    public static boolean isOpen() {
        Connection connection = Connection.findInstance();
        return connection != null && connection.isConnected();
    }
}
