package app.game2;

/**
 * A board shown over the world (menus, option lists, the character board): a grid of cells laid
 * out at a place on screen, the lines listed on it, the unit it focuses and the profile it shows.
 * The option and info lines the options menu builds are shared by every board.
 */
public class BoardRenderer {

    /** Column and row count of each board layout: LAYOUT[layout] = {columns, rows}. */
    public static int[][] LAYOUT = {{1, 4}, {2, 4}, {3, 4}, {4, 4}};
    /** The root board, under every board shown: lists are pushed on it and the menus clear its focus. */
    public static final BoardRenderer root = new BoardRenderer();
    /** The board shown now, the board that has the input, and the other open board. */
    public static BoardRenderer current;
    public static BoardRenderer active;
    public static BoardRenderer other;
    public static BitmapWrapper boardImage;
    public static BitmapWrapper frameImage;
    /** Option labels of the options menu. */
    public static String[] options;
    /** Info lines shown on the board. */
    public static String[] labels;

    public int layoutIndex;
    /** Index of the selected entry. */
    public int state;
    public int x;
    public int topY;
    public int baseY;
    public int cellSize = 24;
    public int boardWidth;
    public int boardHeight;
    /** Entries listed on the board. */
    public IoStream stream = new IoStream("board");
    /** The chat box the board belongs to, if any. */
    public ConnectionManager manager;
    public boolean visible;
    public Unit2 focus;
    public DialogView2 focusTarget;
    public CharacterProfile profile;
    public boolean animating;
    public boolean dirty = true;
    public boolean rendering;

    /** Resets the current board's selection and has it laid out again. */
    public static void reset() {
        if (current != null) {
            current.focus = null;
            current.focusTarget = null;
            current.refresh();
        }
    }

    /** Shows the entries of stream on the board. */
    public void push(IoStream stream) {
        this.stream = stream;
        visible = true;
        refresh();
    }

    public int itemCount() {
        return stream.size();
    }

    /** Marks the board to be laid out and drawn anew. */
    public void refresh() {
        dirty = true;
    }

    public int columnCount() {
        return LAYOUT[layoutIndex][0];
    }

    public int rowCount() {
        return LAYOUT[layoutIndex][1];
    }

    /** Sizes the board from its layout and cell size. */
    public void layout() {
        boardWidth = columnCount() * cellSize;
        boardHeight = rowCount() * cellSize;
        dirty = false;
    }

    /** Empties the board. */
    public void clear() {
        stream.removeAllElements();
        focus = null;
        focusTarget = null;
        profile = null;
        dirty = true;
    }

    public void showProfile(CharacterProfile profile) {
        this.profile = profile;
        dirty = true;
    }

    /** Draws the cell grid. */
    public void drawGrid(DrawCanvas canvas) {
        for (int c = 0; c <= columnCount(); c++) {
            canvas.drawLines(x + c * cellSize, topY, x + c * cellSize, topY + boardHeight);
        }
        for (int r = 0; r <= rowCount(); r++) {
            canvas.drawLines(x, topY + r * cellSize, x + boardWidth, topY + r * cellSize);
        }
    }

    /** Draws the board: background, frame, grid and the info lines. */
    public void renderTo(DrawCanvas canvas) {
        rendering = true;
        if (dirty) {
            layout();
        }
        if (boardImage != null) {
            DrawUtils.drawPanel(boardImage, x, topY, boardWidth, boardHeight, canvas);
        }
        if (frameImage != null) {
            canvas.drawBitmap(frameImage, x, topY, DrawCanvas.ANCHOR);
        }
        drawGrid(canvas);
        if (labels != null) {
            int lineY = topY + boardHeight + 2;
            for (String line : labels) {
                if (line != null) {
                    canvas.drawString(line, x, lineY, DrawCanvas.ANCHOR, 0xFFFFFFFF);
                }
                lineY += cellSize / 2;
            }
        }
        rendering = false;
    }
}
