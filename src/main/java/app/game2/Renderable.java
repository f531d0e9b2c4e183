package app.game2;

/**
 * A drawable map object read from data: its code, raw data, and whether it is hidden or has
 * expired. The shape outlines are shared.
 */
public class Renderable {

    public static short[][] shapes;

    public int code;
    public byte[] data;
    public boolean hidden;
    public boolean expired;

    /** Draws the outline of its shape (shapes[code], x and y pairs), unless hidden or expired. */
    public void draw(DrawCanvas canvas) {
        if (hidden || expired || shapes == null || code < 0 || code >= shapes.length) return;
        short[] shape = shapes[code];
        for (int i = 0; i + 3 < shape.length; i += 2) {
            canvas.drawLines(shape[i], shape[i + 1], shape[i + 2], shape[i + 3]);
        }
    }

    private int step;

    /** Moves to the next shape of the sequence in data; past its end the renderable expires. */
    public void tick() {
        if (data == null) return;
        if (step < data.length) code = data[step++];
        else expired = true;
    }
}
