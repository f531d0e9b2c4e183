package app.game2;

/**
 * An icon: the sprite slot with its id, drawn at a given point.
 */
public class Icon {
    public short id;

    public void draw(DrawCanvas canvas, int x, int y) {
        AssetRegistry.drawSlot(canvas, id, x, y, 0, 0);
    }
}
