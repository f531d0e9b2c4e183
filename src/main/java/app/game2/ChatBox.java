package app.game2;

import java.util.Vector;

/**
 * The chat box: the lines logged to it, oldest first, at most MAX_LINES kept.
 */
public class ChatBox {

    public static final int MAX_LINES = 50;

    public final Vector<String> lines = new Vector<>();

    public void addLine(String line) {
        lines.addElement(line);
        while (lines.size() > MAX_LINES) {
            lines.removeElementAt(0);
        }
    }
}
