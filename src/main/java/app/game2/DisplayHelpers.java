package app.game2;

/**
 * Helpers of the board screen: request payloads, request ids and the display limit.
 */
public class DisplayHelpers {

    private static int lastId;

    public static int state() {
        return -1;
    }

    /** The request text as bytes to send. */
    public static byte[] buildPayload(StringBuilder builder) {
        return state() < 0 ? builder.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    /** A new request id. */
    public static int nextId() {
        return ++lastId;
    }

    /** Width of the display in logical pixels. */
    public static int limit() {
        return state() < 0 ? ParcelHelpers.getScreenWidth() : 0;
    }
}
