package app.game2;

/**
 * A tabbed table panel: a header of tab names, and for the selected tab its rows of cells laid
 * out in columns. It is opened and closed by its owner, runs a timer while open, and reports to
 * its listener and action.
 */
public class PanelScreen {

    /** Title shown when the panel has none of its own. */
    public static String defaultTitle;

    private static final int HEADER_HEIGHT = 20;
    private static final int ROW_HEIGHT = 16;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    public BaseString title;
    public String[] tabNames;
    /** cells[tab][row][column]. */
    public String[][][] cells;
    /** Rows of the selected tab. */
    public String[][] rows;
    /** Width of each column, in pixels. */
    public int[] columns;
    /** Selected tab. */
    public int selected;
    /** Ticks left before the pending change shows. */
    public int pending;
    public UnitInfo currentUnit;
    public MenuEntry menu;

    private boolean open;
    private boolean timerRunning;
    private int ticks;
    private Action action;
    private ScreenListener listener;

    public void setOpen(boolean open) {
        this.open = open;
        timerRunning = open;
        if (open) {
            ticks = 0;
            refresh();
        }
    }

    public void close() {
        setOpen(false);
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public void stopTimer() {
        timerRunning = false;
    }

    /** One tick: the timer counts while the panel is open, and a pending change counts down. */
    public void update() {
        if (!open) return;
        if (timerRunning) ticks++;
        if (pending > 0 && --pending == 0) refresh();
    }

    /** Shows the rows of the selected tab. */
    public void refresh() {
        if (cells == null || cells.length == 0) {
            rows = null;
            return;
        }
        if (selected < 0 || selected >= cells.length) selected = 0;
        rows = cells[selected];
    }

    public void paint(DrawCanvas canvas) {
        if (!open) return;
        paintHeader(canvas);
        int count = rows == null ? 0 : rows.length;
        paintArea(canvas, 0, HEADER_HEIGHT, canvas.getWidth(), canvas.getHeight() - HEADER_HEIGHT, 0, count);
    }

    /** The tab names across the top, the selected one underlined; the default title when there are no tabs. */
    public void paintHeader(DrawCanvas canvas) {
        if (tabNames == null || tabNames.length == 0) {
            if (defaultTitle != null) canvas.drawString(defaultTitle, canvas.getWidth() / 2, 2, CanvasPainter.ANCHOR_TOP | CanvasPainter.ANCHOR_MIDDLE, TEXT_COLOR);
            return;
        }
        int tabWidth = canvas.getWidth() / tabNames.length;
        for (int i = 0; i < tabNames.length; i++) {
            int x = i * tabWidth;
            if (tabNames[i] != null) canvas.drawString(tabNames[i], x + tabWidth / 2, 2, CanvasPainter.ANCHOR_TOP | CanvasPainter.ANCHOR_MIDDLE, TEXT_COLOR);
            if (i == selected) canvas.drawColorRect(x + 2, HEADER_HEIGHT - 3, tabWidth - 4, 2, 255, TEXT_COLOR);
        }
    }

    /** Draws rowCount rows from firstRow inside the area, cell by cell in the column widths. */
    public void paintArea(DrawCanvas canvas, int x, int y, int width, int height, int firstRow, int rowCount) {
        if (rows == null) return;
        int visible = Math.min(rowCount, height / ROW_HEIGHT);
        for (int r = 0; r < visible && firstRow + r < rows.length; r++) {
            String[] row = rows[firstRow + r];
            if (row == null) continue;
            int cellX = x;
            for (int c = 0; c < row.length; c++) {
                if (row[c] != null) canvas.drawString(row[c], cellX + 2, y + r * ROW_HEIGHT + 2, DrawCanvas.ANCHOR, TEXT_COLOR);
                cellX += columns != null && c < columns.length ? columns[c] : width / row.length;
            }
        }
    }
}
