/*
 * Shows a grid of buttons and reports which one the player picks. init adds two buttons with
 * events 98 and 97. Either event sends a header with the name count, adds one button per name with
 * event id i + 100, and lays out the grid: 98 adds names whose flag is zero and 97 adds names
 * whose flag is nonzero. Direction keys in handlePendingInput move selectedIndex through the grid,
 * and key 5 or a click dispatches a button. onEvent then stores the choice in MainScreen.choice,
 * sends a payload and hands control to the owner. The static accessors read the given screen's
 * fields but return 0 or null when a helper state check fails.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameBridge;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class BoardScreen extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int nextIndex;
    // Encoded string table read by the decode helpers through encodedTable()
    private static final short[] ENCODED_DATA = {3200, 3233, 3234, 3237, 3249, 3240, 3248, 3326, 3300, 3300, 3300, 3300, 3223,
            3233, 3254, 3250, 3233, 3254, 3208, 3245, 3255, 3248, 3223, 3239, 3254, 3233, 3233, 3242, 3306, 3245, 3252,
            3223, 3233, 3240, 3233, 3239, 3248, 3300, 873, 873, 880, 829, 817, 825, 830, 771, 821, 828, 821, 819, 804,
            874, 880, 880, 880, 880, 771, 821, 802, 806, 821, 802, 796, 825, 803, 804, 771, 819, 802, 821, 821, 830,
            894, 825, 800, 771, 821, 828, 821, 819, 804, 880, 865, 874, 877, 877, 881, 871, 802, 881, 884, 827, 826,
            802, 802, 802, 2912, 2923, 2924, 2924, 2928, 2918, 2851, 2928, 2933, 2874, 2875, 2851, 2851, 2851, 575, 564,
            563, 563, 559, 569, 636, 559, 554, 613, 619, 636, 636, 636, 1155, 1180, 6675, 1153, 1269, 1179, 1172, 1176,
            1602, 1609, 1610, 1607, 1604, 1609};

    /**
     * Holds the buttons that layout, input, tick and draw walk by index; init replaces the stream
     * made by the constructor, so the grid starts with only the two buttons init adds.
     */
    IoStream stream;
    int columns;
    /**
     * Ceiling of button count over columns, set in layoutCells; for example 7 buttons in 3 columns
     * give 7 / 3 = 2 plus 1 for the remainder, so 3 rows.
     */
    int rows;

    int cellWidth;
    int cellHeight;
    int gap;

    DialogView2 okButton;
    DialogView2 cancelButton;

    /**
     * Grid index into the stream's children, not into getNames(); names with skipped flags make
     * the two differ.
     */
    int selectedIndex = 0;

    DialogView2 hoverView;
    /** The last button the hover highlight landed on. */
    public static DialogView2 hoverDialog;

    public BoardScreen() {
        this.stream = new IoStream(GameHelper.createStream());

        int newMode;
        // Java's % keeps the sign of the left operand, so a negative nextLong() gives a mode from
        // -8 to -1, while 5 and 6 are folded into 4 below.
        newMode = (byte) (ProxyHelper.nextLong() % 9);
        TileMap.mode = (byte) newMode;
        if (TileMap.mode == 5 || TileMap.mode == 6) {
            TileMap.mode = 4;
        }
        GameUtils.setup(true, -1, -1);
        // Starts at 100, the same value tick() wraps back to.
        TableLoader.ticks = 100;
        TableLoader.maxTicks = 200;
    }

    // Arranges the buttons as a grid centered on the screen
    private void layoutCells() {
        // Every layout resets the selection, so a rebuilt grid does not keep the old index.
        this.selectedIndex = ProxyHelper.nextIndex();
        this.gap = 5;
        this.cellWidth = 76;
        this.cellHeight = AppHelpers.cellHeight();
        this.columns = 2;
        // Three columns only when limit() exceeds 243 and there are at least 3 buttons; otherwise
        // two.
        if (DisplayHelpers.limit() > 243) {
            this.columns = 3;
        }
        if (AppHelpers.flow(streamOf(this)) < 3) {
            this.columns = 2;
        }

        this.rows = AppHelpers.flow(streamOf(this)) / columnsOf(this)
                + ((AppHelpers.flow(streamOf(this)) % columnsOf(this) != 0) ? 1 : 0);
        for (int i = 0; i < AppHelpers.flow(streamOf(this)); i++) {
            DialogView2 cell = (DialogView2) ScreenUtils.getChild(streamOf(this), i);
            if (cell == null) {
                continue;
            }
            // The grid is columns * (cellWidth + gap) wide and the start subtracts half of it;
            // with nextX() 240 and 3 columns that is 240 - 243 / 2 = 119.
            int x = ProxyHelper.nextX() - columnsOf(this) * (cellWidthOf(this) + gapOf(this)) / 2;
            int y = ProxyHelper.nextY() - rowsOf(this) * (cellHeightOf(this) + gapOf(this)) / 2;
            // Row index; for i = 4 in 3 columns the button sits in row 1, column 1, so posX = 119
            // + 81 = 200.
            int area = i / columnsOf(this);
            cell.posX = x + i % columnsOf(this) * (cellWidthOf(this) + gapOf(this));
            cell.offsetY = y + (cellHeightOf(this) + gapOf(this)) * area;
        }
    }

    @Override
    public void onEvent(int event, Object data) {
        StringBuilder builder;
        String text;
        // Events 97 and 98 rebuild the button list and return early; 99 and every other event fall
        // through to the shared send below.
        switch (event) {
            case 99:
                GameHelper.setCurrent(DisplayHelpers.nextId());
                // Event 99 reports the grid selection, while the default case reports a name
                // index.
                MainScreen.choice = selectedIndexOf(this);
                builder = new StringBuilder();
                text = GameBridge.decodeCode(encodedTable(), 38, 44, 848);
                break;
            case 98: {
                StringBuilder header = new StringBuilder();
                CallDispatcher.appendText(header, GameBridge.decodeCode(encodedTable(), 82, 14, 770));
                ScreenUtils.appendNumber(header, ScreenUtils.getNames().length);
                GameHelper.sendStream(DisplayHelpers.buildPayload(header));
                // Sent before any new button is added.
                ProxyHelper.send(streamOf(this));
                // getFlags() must have at least as many entries as getNames(), or the index
                // throws.
                for (int i = 0; i < ScreenUtils.getNames().length; i++) {
                    if (GameBridge.getFlags()[i] != 0) {
                        continue;
                    }
                    StringBuilder line = new StringBuilder();
                    CallDispatcher.appendText(line, AppHelpers.decodeLabel(encodedTable(), 96, 14, 2819));
                    CallDispatcher.appendText(line, ScreenUtils.getNames()[i]);
                    GameHelper.sendStream(DisplayHelpers.buildPayload(line));
                    // The id i + 100 lets the default case turn a click back into name index i.
                    DialogView2 button = new DialogView2(ScreenUtils.getNames()[i], this,
                            i + 100,
                            null);
                    GameBridge.addChild(streamOf(this), button);
                }
                // Recomputes rows and columns for the new children, but only when
                // layoutIfPending's check passes.
                layoutIfPending(this);
                return;
            }
            case 97: {
                StringBuilder header = new StringBuilder();
                CallDispatcher.appendText(header, ScreenUtils.decode(encodedTable(), 110, 14, 604));
                ScreenUtils.appendNumber(header, ScreenUtils.getNames().length);
                GameHelper.sendStream(DisplayHelpers.buildPayload(header));
                ProxyHelper.send(streamOf(this));
                for (int i = 0; i < ScreenUtils.getNames().length; i++) {
                    // Mirrors event 98 for nonzero flags, without sending a line per name.
                    if (GameBridge.getFlags()[i] != 0) {
                        DialogView2 button = new DialogView2(ScreenUtils.getNames()[i], this,
                                i + 100,
                                null);
                        GameBridge.addChild(streamOf(this), button);
                    }
                }
                layoutIfPending(this);
                return;
            }
            default:
                GameHelper.setCurrent(DisplayHelpers.nextId());
                // Any event other than 97 to 99 lands here, so event 103 gives choice 3 and event
                // 50 gives -50.
                MainScreen.choice = event - 100;
                builder = new StringBuilder();
                text = GameHelper.decodeAlt(encodedTable(), 0, 38, 3268);
                break;
        }
        // The payload is the decoded text followed by ProxyHelper.nextIndex().
        CallDispatcher.appendText(builder, text);
        ScreenUtils.appendNumber(builder, ProxyHelper.nextIndex());
        GameHelper.sendStream(DisplayHelpers.buildPayload(builder));
        GameBridge.setTime(AppHelpers.currentTime());
        ParcelHelpers.syncTime(AppHelpers.currentTime());
        // The menu takes the chosen server (and stores it) and is shown again.
        AppHelpers.getOwner().selectSlot();
        ParcelHelpers.setNext(AppHelpers.getOwner());
    }

    @Override
    public void tick() {
        // The counter is reloaded from GameBridge and then advanced, wrapping to 100 past limit()
        // * 3 + 100; with limit() 240 a count of 821 becomes 100.
        TableLoader.ticks = GameBridge.getTicks();
        TableLoader.ticks++;
        if (TableLoader.ticks > DisplayHelpers.limit() * 3 + 100)
            TableLoader.ticks = 100;
        for (int i = 0; i < AppHelpers.flow(streamOf(this)); i++) {
            DialogView2 button = (DialogView2) ScreenUtils.getChild(streamOf(this), i);
            if (!Helpers.isPaused()) {
                // With no tap lifted this frame, only the selected button can be highlighted, with
                // roughly a four in ten chance each tick, and every other button is cleared. On a
                // frame with a lifted tap, the button under it is clicked.
                if (i == selectedIndexOf(this)) {
                    if (Helpers.nextRandom() % 10 < 4) {
                        button.selected = true;
                    } else {
                        button.selected = false;
                    }
                    // A new hover view is built on every unpaused tick for the selected index, and
                    // the static hoverDialog keeps the latest one for all screens.
                    this.hoverView = new DialogView2(GameHelper.imageAt(), this,
                            PlatformHelpers
                                    .getHandler(button),
                            null);
                    hoverDialog = this.hoverView;
                } else {
                    button.selected = false;
                }
            } else if (button != null && GameHelper.isVisible(button)) {
                CallDispatcher.dispatchClick(button);
            }
        }
    }

    @Override
    public void handlePendingInput() {
        // The base class handles input before the grid keys are read.
        super.handlePendingInput();

        int index = selectedIndexOf(this);
        int columnCount = columnsOf(this);
        // Worked example: index 4 in 3 columns is column 1, row 1.
        int col = index % columnCount;
        int row = index / columnCount;
        // Keys 4/6/2/8 move left/right/up/down, key 5 activates the selection
        boolean[] gameKeys = GameBridge.getKeyStates();
        // Only one direction is handled per call, checked in the order 4, 6, 2, 8, and clearing
        // the entry consumes that press.
        if (gameKeys[4]) {
            if (col > 0) {
                this.selectedIndex = index - 1;
            }
            gameKeys[4] = false;
        } else if (gameKeys[6]) {
            if (col < columnCount - 1) {
                this.selectedIndex = index + 1;
            }
            gameKeys[6] = false;
        } else if (gameKeys[2]) {
            if (row > 0) {
                this.selectedIndex = index - columnCount;
            }
            gameKeys[2] = false;
        } else if (gameKeys[8]) {
            // Moving down from a partial last row can pass the last button; for 7 buttons in 3
            // columns, index 4 becomes 7 and the clamp below sets it to 6.
            if (row < rowsOf(this) - 1) {
                this.selectedIndex = index + columnCount;
            }
            gameKeys[8] = false;
        }
        // Keeps the selection inside 0 to count - 1 after any move.
        if (selectedIndexOf(this) < 0) {
            this.selectedIndex = 0;
        }
        if (selectedIndexOf(this) >= AppHelpers.flow(streamOf(this))) {
            this.selectedIndex = AppHelpers.flow(streamOf(this)) - 1;
        }
        if (GameBridge.getKeyStates()[5]) {
            CallDispatcher.dispatchClick(
                    (DialogView2) ScreenUtils.getChild(streamOf(this), selectedIndexOf(this)));
            GameBridge.getKeyStates()[5] = false;
        }
        // Runs after the keys are consumed, so it sees them cleared.
        GameUtils.update();
    }

    @Override
    public void init() {
        // The input source is set before the base init runs.
        GameUtils.setInput(GameBridge.getInput());
        super.init();
        // This button sends event 98 and the next sends 97; their fixed positions hold only until
        // a layout runs.
        okButton = new DialogView2(PlatformHelpers.decodeTitle(encodedTable(), 124, 8, 1237),
                this, 98,
                null);
        okButton.posX = 0;
        okButton.offsetY = 0;
        cancelButton = new DialogView2(PlatformHelpers.decodeTitle(encodedTable(), 132, 6, 1541),
                this, 97,
                null);
        cancelButton.posX = 50;
        cancelButton.offsetY = 0;
        this.stream = new IoStream(GameHelper.createStream());
        GameBridge.addChild(this.stream, okButtonOf(this));
        GameBridge.addChild(streamOf(this), cancelButtonOf(this));
        layoutIfPending(this);
    }

    @Override
    public void draw(DrawCanvas canvas) {
        // Layers are drawn in order: the shared render first, then the buttons, and the base draw
        // last, on top.
        ScreenUtils.renderAll(canvas);
        for (int i = 0; i < AppHelpers.flow(streamOf(this)); i++) {
            if (ScreenUtils.getChild(streamOf(this), i) == null) {
                continue;
            }
            AppHelpers.drawChild(
                    (DialogView2) ScreenUtils.getChild(streamOf(this), i),
                    canvas);
        }
        super.draw(canvas);
    }

    /**
     * Returns null when ScreenUtils.getStatus() is negative; the decode calls in onEvent and init
     * receive that null.
     */
    public static short[] encodedTable() {
        if (ScreenUtils.getStatus() < 0) {
            return null;
        }
        return ENCODED_DATA;
    }

    /**
     * Each accessor below casts its argument to BoardScreen, so another type throws
     * ClassCastException when the gate lets the read through.
     */
    public static IoStream streamOf(Object screen) {
        if (AppHelpers.getStatus() > 0) {
            return null;
        }
        return ((BoardScreen) screen).stream;
    }

    public static int selectedIndexOf(Object screen) {
        if (GameUtils.getState() >= 0) {
            return ((BoardScreen) screen).selectedIndex;
        }
        return 0;
    }

    public static int columnsOf(Object screen) {
        // Unlike the other gates, this one returns the field only when the state is negative;
        // layoutCells and handlePendingInput divide by this value.
        if (DisplayHelpers.state() < 0) {
            return ((BoardScreen) screen).columns;
        }
        return 0;
    }

    public static int rowsOf(Object screen) {
        if (AppHelpers.getStatus() > 0) {
            return 0;
        }
        return ((BoardScreen) screen).rows;
    }

    public static int cellWidthOf(Object screen) {
        if (ParcelHelpers.state() > 0) {
            return 0;
        }
        return ((BoardScreen) screen).cellWidth;
    }

    public static int cellHeightOf(Object screen) {
        if (GameUtils.getState() >= 0) {
            return ((BoardScreen) screen).cellHeight;
        }
        return 0;
    }

    public static int gapOf(Object screen) {
        if (AppHelpers.getStatus() > 0) {
            return 0;
        }
        return ((BoardScreen) screen).gap;
    }

    /**
     * When the check is not positive nothing moves, and the buttons keep the positions set in
     * init.
     */
    public static void layoutIfPending(Object screen) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((BoardScreen) screen).layoutCells();
        }
    }

    public static DialogView2 okButtonOf(Object screen) {
        if (ParcelHelpers.state() > 0) {
            return null;
        }
        return ((BoardScreen) screen).okButton;
    }

    public static DialogView2 cancelButtonOf(Object screen) {
        if (DisplayHelpers.state() < 0) {
            return ((BoardScreen) screen).cancelButton;
        }
        return null;
    }

}
