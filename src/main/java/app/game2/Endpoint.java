package app.game2;

/**
 * A server endpoint: host name and port.
 */
public class Endpoint {

    public String host;
    public int port;

    public Endpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
