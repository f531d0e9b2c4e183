package game;

/** A network client: its link to the server and whether it is active. */
public class Client {
    public boolean active;
    public Link link;

    /** A client is valid while it is active and has a link with a host. */
    public boolean isValid() {
        return active && link != null && link.host != null && link.host.length() > 0;
    }
}
