package app.game2;

/**
 * A menu of items with one selected, drawn as a column of labels.
 */
public class Menu {
    public MenuItem[] items;
    public MenuItem selection;

    /** Opens the menu on its first item. */
    public void open() {
        selection = items != null && items.length > 0 ? items[0] : null;
    }

    /** Draws the labels from x, y down, the selected one framed. */
    public void draw(DrawCanvas canvas, int x, int y) {
        TextMetrics font = GameUtils.normalFont();
        if (items == null || font == null) {
            return;
        }
        int line = font.height();
        for (int i = 0; i < items.length; i++) {
            String label = items[i].getLabel();
            int top = y + i * line;
            font.drawText(canvas, label, x, top, 0);
            if (items[i] == selection) {
                canvas.drawRect(x - 2, top - 1, font.measureWidth(label) + 4, line + 2, false);
            }
        }
    }
}
