package app.game2;

import java.io.DataInputStream;
import java.net.InetAddress;

/**
 * Helpers of Connection: its input stream and I/O thread, host names and the clock.
 */
public class NetUtils {

    public static int netState() {
        return 1;
    }

    public static DataInputStream inputStreamOf(Connection connection) {
        return connection.inputStream;
    }

    public static Thread ioThreadOf(Connection connection) {
        return connection.ioThread;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The address as text, or null. */
    public static String hostOf(InetAddress address) {
        return address != null ? address.getHostAddress() : null;
    }

    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }
}
