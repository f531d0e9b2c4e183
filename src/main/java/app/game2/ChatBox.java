package app.game2;

import java.util.Vector;

/**
 * The chat box: the lines logged to it, oldest first, at most MAX_LINES kept.
 */
public class ChatBox {

    public static final int MAX_LINES = 50;

    public final Vector<String> lines = new Vector<>();

    /** Lines shown on the HUD, the newest at the bottom. */
    public static final int VISIBLE_LINES = 4;
    /** Pixel height of one shown line. */
    public static final int LINE_HEIGHT = 12;

    /** Draws the newest lines at the bottom left of the screen, the newest lowest. */
    public void paint(DrawCanvas canvas) {
        int shown = Math.min(VISIBLE_LINES, lines.size());
        int y = canvas.getHeight() - LINE_HEIGHT * (shown + 1);
        for (int i = lines.size() - shown; i < lines.size(); i++) {
            canvas.drawString(lines.elementAt(i), 2, y, DrawCanvas.ANCHOR, 0xFFFFFFFF);
            y += LINE_HEIGHT;
        }
    }

    public void addLine(String line) {
        lines.addElement(line);
        while (lines.size() > MAX_LINES) {
            lines.removeElementAt(0);
        }
    }
}
