package app.game2;

/**
 * A scrolling list of entries shown a page at a time, with tabs, a current entry and a set of
 * selected entries.
 */
public class ListScreen {
    public static String title;
    public static BitmapWrapper frameImage;
    public static BitmapWrapper arrowImage;

    public ItemVector entries = new ItemVector();
    /** Entries picked so far. */
    public ItemVector selected = new ItemVector();
    public Entry currentEntry;
    public TabBar tabs;
    public String[] labels;
    public int[] values;
    public int itemCount;
    public int left;
    public int top;
    public int pageSize;
    /** Index of the first entry on the page. */
    public int scroll;
    private boolean open;

    public void open() {
        open = true;
        refresh();
    }

    public void close() {
        open = false;
    }

    /** Recounts the entries and keeps the page inside the list. */
    public void refresh() {
        itemCount = entries.size();
        if (scroll > itemCount - pageSize) {
            scroll = itemCount - pageSize;
        }
        if (scroll < 0) {
            scroll = 0;
        }
    }

    public void scrollUp() {
        if (scroll > 0) {
            scroll--;
        }
    }

    public void scrollDown() {
        if (scroll + pageSize < itemCount) {
            scroll++;
        }
    }

    /** Makes the entry current and adds it to the selected ones. */
    public void select(Entry entry) {
        currentEntry = entry;
        if (entry != null && !selected.contains(entry)) {
            selected.addElement(entry);
        }
    }

    public Entry getSelected() {
        return currentEntry;
    }

    public int getSelectedIndex() {
        return entries.indexOf(currentEntry);
    }

    /** Draws the frame, the title and the labels of the page, with arrows when more lie above or below. */
    public void paint(DrawCanvas canvas) {
        if (!open) {
            return;
        }
        if (frameImage != null) {
            canvas.drawBitmap(frameImage, left, top, 0);
        }
        TextMetrics font = GameUtils.normalFont();
        if (font == null) {
            return;
        }
        int line = font.height();
        if (title != null) {
            font.drawText(canvas, title, left, top, 0);
        }
        for (int i = scroll; i < scroll + pageSize && i < itemCount; i++) {
            if (labels != null && i < labels.length && labels[i] != null) {
                font.drawText(canvas, labels[i], left, top + (i - scroll + 1) * line, 0);
            }
        }
        if (arrowImage != null) {
            if (scroll > 0) {
                canvas.drawBitmap(arrowImage, left, top + line, 0);
            }
            if (scroll + pageSize < itemCount) {
                canvas.drawBitmap(arrowImage, left, top + pageSize * line, 0);
            }
        }
    }

    /** Draws the region of the frame image at x, y (J2ME drawRegion argument order). */
    public void drawRegion(DrawCanvas canvas, int srcX, int srcY, int width, int height, int x, int y) {
        if (frameImage != null) {
            ProxyHelper.drawRegion(canvas, frameImage, srcX, srcY, width, height, 0, x, y, 0);
        }
    }
}
