package game;

import app.game2.DrawCanvas;

import java.util.Vector;

/** A draw layer of labels; {@link #dirty} is set whenever a layer changes and must be repainted. */
public class Layer {
    public static boolean dirty;

    public int[] colors;
    public final Vector<Label> labels = new Vector<>();

    public void add(Label label) {
        labels.addElement(label);
        dirty = true;
    }

    /** Draws the labels in order; a label with no color of its own takes the layer color of its style. */
    public void paint(DrawCanvas g) {
        for (int i = 0; i < labels.size(); i++) {
            Label label = labels.elementAt(i);
            if (label.color == 0 && colors != null && label.style >= 0 && label.style < colors.length)
                label.color = colors[label.style];
            label.draw(g);
        }
        dirty = false;
    }
}
