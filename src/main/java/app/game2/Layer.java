package app.game2;

/**
 * A draw layer: one sprite, and the dialogs attached to it; the shared panels are drawn with the
 * layers.
 */
public class Layer {
    public static Panel[] panels;
    public Sprite sprite;
    private final ObjectList attached = new ObjectList();

    /** Attaches a dialog to the layer; the other values are its optional parts. */
    public void attach(Object dialog, Object first, Object second, Object third) {
        if (dialog != null && !attached.contains(dialog)) {
            attached.addElement(dialog);
        }
    }

    /** Empties the layer. */
    public void clear() {
        sprite = null;
        attached.removeAllElements();
    }

    public void paint(DrawCanvas canvas) {
        if (sprite != null) {
            sprite.paint(canvas);
        }
    }

    public void render(DrawCanvas canvas) {
        paint(canvas);
    }
}
