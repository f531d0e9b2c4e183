package app.game2;

import java.util.Vector;

/**
 * A row of tabs, each with a label and a callback.
 */
public class TabBar {
    private final Vector<String> labels = new Vector<>();
    private final Vector<Callback> callbacks = new Vector<>();
    public int selected;
    public int x;
    public int y;
    public int tabWidth = 60;
    public int tabHeight = 20;

    /** Puts a tab at a place (or at the end when the place is past it). */
    public void add(int place, Callback callback, String label) {
        int at = Math.max(0, Math.min(place, labels.size()));
        labels.insertElementAt(label, at);
        callbacks.insertElementAt(callback, at);
    }

    /** Draws the tabs side by side; the selected one filled. */
    public void draw(DrawCanvas g) {
        for (int i = 0; i < labels.size(); i++) {
            g.drawRect(x + i * tabWidth, y, tabWidth, tabHeight, i == selected);
        }
    }
}
