package game;

import app.game2.DrawCanvas;

/** A text label drawn in a layer: its text, color, style, position and the target it points at. */
public class Label {
    public static int defaultColor = 0xFFFFFFFF;

    public String text;
    public int color;
    public byte style;
    public int x;
    public int y;
    public Target target;

    /** A new label of {@code text} in {@code color}, added to {@code layer}. */
    public static Label create(String text, int color, Layer layer) {
        return createWithStyle(text, color, layer, 0);
    }

    public static Label createWithStyle(String text, int color, Layer layer, int style) {
        Label label = new Label();
        label.text = text;
        label.color = color;
        label.style = (byte) style;
        if (layer != null)
            layer.add(label);
        return label;
    }

    /** Shows {@code text} in the default color in {@code layer}. */
    public static void show(String text, Layer layer) {
        create(text, defaultColor, layer);
    }

    public void draw(DrawCanvas g) {
        g.drawString(text, x, y, DrawCanvas.ANCHOR, color);
    }
}
