package app.game2;

import java.util.Vector;

/**
 * Guard predicate, string-table decoder and queue helpers for the connection threads.
 */
public class CommonUtils {

    public static int checkValue() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return com.bradetro.dragonball.GameHelper.decode(table, offset, length, key);
    }

    public static int size(Vector queue) {
        return checkValue() > 0 ? queue.size() : 0;
    }

    public static Object get(Vector queue, int index) {
        return checkValue() > 0 ? queue.elementAt(index) : null;
    }

    /** The sender thread of a connection: it drains the connection's outgoing queue. */
    public static Thread queueTask(Connection connection) {
        return checkValue() > 0 ? connection.pollThread : null;
    }
}
