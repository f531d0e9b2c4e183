package game;

/** A connection link to a host and port. */
public class Link {
    public String host;
    public int port;

    public Link(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
