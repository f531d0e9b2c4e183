package game;

import app.game2.BitmapWrapper;
import app.game2.DrawCanvas;

/**
 * A stage: a grid of {@code columns} x {@code rows} cells inside left/top/right/bottom bounds, with a
 * name and theme. The backdrop, row offsets and items are shared.
 */
public class Stage {
    public static BitmapWrapper backdrop;
    public static int[] offsets;
    public static ItemVector items = new ItemVector();

    public String name;
    public byte theme;
    public int columns;
    public int rows;
    public int spacing;
    public int left;
    public int top;
    public int right;
    public int bottom;

    /** Empties the stage: no cells, no items. */
    public void reset() {
        columns = 0;
        rows = 0;
        items.removeAllElements();
    }

    /** Draws the backdrop in the bounds, then the cell outlines. */
    public void draw(DrawCanvas g) {
        if (backdrop != null)
            g.drawBitmap(backdrop, left, top, DrawCanvas.ANCHOR);
        if (columns <= 0 || rows <= 0)
            return;
        int cellWidth = (right - left - spacing * (columns - 1)) / columns;
        int cellHeight = (bottom - top - spacing * (rows - 1)) / rows;
        for (int row = 0; row < rows; row++) {
            int y = top + row * (cellHeight + spacing) + (offsets != null && row < offsets.length ? offsets[row] : 0);
            for (int column = 0; column < columns; column++)
                g.drawRect(left + column * (cellWidth + spacing), y, cellWidth, cellHeight, false);
        }
    }
}
