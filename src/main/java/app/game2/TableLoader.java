package app.game2;

/**
 * A table loaded from a stream of rows and drawn row by row under a header, and the shared table
 * and screen state that the screens keep here: paging limits, the images a table is drawn with,
 * cursor and origin, tick counters and the pause, mode and wide-screen flags.
 */
public class TableLoader {

    /** Default for a long setting that has not been loaded. */
    public static final long DEFAULT_LONG = -1L;
    /** Whether rows are loaded in one pass rather than one per tick. */
    public static final boolean FAST_FLAG = true;

    /** Whether a table loads its rows as soon as it is made. */
    public static boolean autoLoad;
    public static boolean compact;
    public static boolean showHeader = true;
    public static boolean paused;
    public static boolean flagWide;
    public static int pageSize = 5;
    public static int maxRows = 50;
    public static int firstRow;
    public static byte format;
    public static BitmapWrapper headerImage;
    public static BitmapWrapper footerImage;
    public static BitmapWrapper rowImage;
    public static BitmapWrapper cellImage;
    public static BitmapWrapper[] icons;
    /** Time (ms) a table last finished loading. */
    public static long lastLoadTime;
    public static int cursorX;
    public static int cursorY;
    public static int originX;
    public static int originY;
    public static int halfWidth;
    public static int delay;
    public static int depth;
    public static int effectTimer;
    public static int lastLevel;
    public static int ticks;
    public static int maxTicks;
    public static int pendingLimit;
    public static int pendingCap;
    public static int mode;

    /** The rows, one object each. */
    public IoStream source;
    public int rowCount;
    public int columnCount;
    /** The x offset of each column. */
    public int[] columns = new int[0];
    /** The y offset of each loaded row. */
    public int[] rowOffsets = new int[0];
    public int currentRow;
    public int loadedCount;
    /** Rows loaded per load call. */
    public int velocity = 1;
    /** Set when a table must be drawn again. */
    public static boolean dirty;

    /** Sets the shared table layout: compact rows, rows per page and the most rows loaded. */
    public static void configure(boolean compactRows, int rowsPerPage, int rowLimit) {
        compact = compactRows;
        pageSize = rowsPerPage;
        maxRows = rowLimit;
    }

    /** Puts a drawable object on the first render layer. */
    public static void register(Renderable renderable) {
        Tier.addToLayerA(renderable);
    }

    /**
     * Loads the next rows of the source: all of them when FAST_FLAG is set, else velocity rows;
     * never more than maxRows. Each row's y offset follows the row height of the row image.
     */
    public void load() {
        int available = source == null ? 0 : Math.min(source.size(), maxRows);
        int step = FAST_FLAG ? available : Math.max(1, velocity);
        int target = Math.min(available, loadedCount + step);
        if (rowOffsets.length < target) {
            int[] grown = new int[target];
            System.arraycopy(rowOffsets, 0, grown, 0, rowOffsets.length);
            rowOffsets = grown;
        }
        int rowHeight = rowImage != null ? DrawCanvas.getHeight(rowImage) : 16;
        int top = headerImage != null && showHeader ? DrawCanvas.getHeight(headerImage) : 0;
        for (int i = loadedCount; i < target; i++) {
            rowOffsets[i] = top + i * rowHeight;
        }
        loadedCount = target;
        rowCount = target;
        columnCount = columns.length;
        dirty = true;
        if (isLoaded()) {
            lastLoadTime = System.currentTimeMillis();
        }
    }

    /** True once every row of the source (up to maxRows) is loaded. */
    public boolean isLoaded() {
        int available = source == null ? 0 : Math.min(source.size(), maxRows);
        return loadedCount >= available;
    }

    /** True while a loaded row is left after the current one. */
    public boolean hasNext() {
        return currentRow < rowCount;
    }

    /** Draws the header image at the origin, when the header is shown. */
    public void drawHeader(DrawCanvas g) {
        if (showHeader && headerImage != null) {
            g.drawBitmap(headerImage, originX, originY, 20);
        }
        dirty = false;
    }

    /**
     * Draws the current row (its row image and the unit's name in each column), then moves on to
     * the next row.
     */
    public void drawRow(DrawCanvas g, Unit2 unit) {
        if (!hasNext()) {
            return;
        }
        int y = originY + (currentRow < rowOffsets.length ? rowOffsets[currentRow] : 0);
        if (rowImage != null) {
            g.drawBitmap(rowImage, originX, y, 20);
        }
        if (unit != null && unit.name != null && TextRenderer.defaultFont != null) {
            int x = originX + (columns.length > 0 ? columns[0] : 0);
            TextRenderer.defaultFont.drawText(g, unit.name, x, y, 20);
        }
        currentRow++;
    }
}
