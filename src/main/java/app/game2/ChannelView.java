package app.game2;

import java.util.Hashtable;

/**
 * A view of one chat channel: the lines posted to it by number, whether it is open, and the
 * canvas it draws on.
 */
public class ChannelView {

    public Hashtable<Integer, Object> entries = new Hashtable<>();
    public boolean open;
    public int size;
    public DrawCanvas canvas;

    public void bind(DrawCanvas canvas) {
        this.canvas = canvas;
        open = true;
    }

    public void put(int index, Object entry) {
        entries.put(index, entry);
        size = entries.size();
    }

    public void reset() {
        entries.clear();
        size = 0;
        open = false;
    }
}
