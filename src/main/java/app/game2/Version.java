package app.game2;

/**
 * The client's version.
 */
public class Version {
    /** The version the client reports. */
    public static final int CODE = 1;

    /** The version of this client. */
    public static Version current = new Version();

    public int level = CODE;

    public static int code() {
        return CODE;
    }
}
