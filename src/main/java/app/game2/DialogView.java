/*
 * Builds, places, draws and removes text boxes that sit over the game screen. createDialog and
 * createFrame size a box from the screen and board widths, wrap the text into lines and attach the
 * box to the root. showDialog adds a scroll estimator to a box, and showMessageBox splits text
 * into pages behind a command button whose id 8000 routes back into handleMessage. Each frame,
 * update repositions the box and counts down its timers before it detaches, while layout and
 * drawContent paint the lines and the star rows. Statics such as currentDialog, promptDialog,
 * estimator, inputDelay and lastTime are shared by every dialog, so a new box resets them for all.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.UiHelper;
import app.game.GameScreen;

public class DialogView extends Entity implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static BitmapWrapper filledIcon;
    public boolean scrollable;
    public static Table table;
    public int offsetY;
    /** The screen the dialogs sit over, whose soft keys they check. */
    public static BaseCodec activeMenu;
    public static BitmapWrapper dimIcon;
    public static BitmapWrapper emptyIcon;
    public static int flagKey;
    public static int iconStyle;
    public static boolean pointerDown;
    /**
     * Set by scrollBy and by pointer drags in handleInput, each time clamped at 0 below and at
     * AppHelpers.getMaxScroll above.
     */
    public static int scrollOffset;
    /**
     * Both timestamps are reset to ViewUtils.currentTime() whenever a frame is created, and the
     * countdown lines move them forward.
     */
    public static long lastTime;
    public static long lastSecond;
    /**
     * The page on screen for a paged message box; handleMessage 8000 replaces it with the next
     * page and sets it to null after the last one.
     */
    public static DialogView promptDialog;
    /**
     * Set by showDialog and cleared by handleMessage 1001 when the scrolling dialog closes.
     */
    public static DialogView currentDialog;
    /**
     * Kept with pendingFighter only while another prompt dialog is open; showPrompt clears both
     * once the text is shown.
     */
    public static String pendingText;
    public static Fighter pendingFighter;
    /**
     * The scroller built by showDialog; while it is non-null, update holds the table's ready flag
     * false and layout clips and offsets the text by its scroll.
     */
    public static Estimator estimator;
    /**
     * Reset to false by every frame creation and set true only when the fighter's kind is 5.
     */
    public static boolean isModal;
    /**
     * Each frame creation sets this to 10 and update lowers it by one per frame; page-advance
     * command 8000 is ignored until AppHelpers.getInputDelay() reaches 0.
     */
    public static int inputDelay;
    public static int defaultRows = 7;
    /** Filled stars past this many are drawn dim. */
    public static int starLimit;
    /**
     * Read only through getEncodedTable in slices of offset, length and key, which the decode
     * helpers turn into the log text, line markers and separators used below.
     */
    private static final short[] encodedTable = {1550, 1547, 1547, 1647, 1567, 1536, 1567, 1079, 1144, 1123, 1146, 1146, 2951, 2972, 2949, 2949, 1991, 1996, 1989, 2000, 1945, 1924, 1677, 924, 921, 921, 1021, 909, 914, 909, 2055, 2120, 2131, 2122, 2122, 2813, 2790, 2815, 2815, 1901, 1901, 2316, 2167, 3094, 899, 2326, 748, 2363, 2363, 389, 2079, 2502, 688, 1329, 2871};
    public int offsetX;
    public int y;
    BitmapWrapper resource;
    public int height;
    /**
     * Position of the shown page within labels; 8000 advances it by one.
     */
    int index;
    /**
     * Holds the mode argument, which update treats as a frame counter: it drops by one per frame
     * while above zero, and the dialog stays attached only while it is above zero.
     */
    public int kind;
    public int countdown;
    /**
     * 5 when a command bar is reserved below the box, 0 otherwise; update recomputes it every
     * frame.
     */
    public int mode;
    public String[] lines;
    public int choiceIndex;
    public Fighter fighter;
    /**
     * Every page of a paged box; each new page frame copies this array from the previous page.
     */
    String[] labels;
    public DialogView2 textView;
    public DialogView2 promptView;
    public DialogView2 backView;
    public int x;
    public int padding;
    /**
     * A badge icon id taken from createDialog's last argument; layout draws it only when nonzero.
     */
    private int slot;
    /**
     * Overwritten by every frame creation; 100 is used only by a dialog built without them.
     */
    public int width = 100;
    boolean ready = false;
    public boolean closable = false;
    public byte step = 0;
    public byte phase = 0;
    /**
     * leftCount, rightCount and extraCount are recomputed by layout whenever more than four stars
     * are drawn over two rows.
     */
    int leftCount = 0;
    int rightCount = 0;
    int extraCount = 0;
    public boolean active = false;
    /**
     * Pointer movement in the last drag frame, previous Y minus current Y.
     */
    int delta = 0;
    /**
     * Pointer Y from the last drag frame; 0 means no drag is under way, so the next press starts
     * from the current pointer Y.
     */
    int lastValue = 0;

    /**
     * Returns the table when ViewUtils.isReady() is non-negative, else null; every decode call
     * below takes its input from here.
     */
    public static short[] getEncodedTable() {
        return ViewUtils.isReady() >= 0 ? encodedTable : null;
    }

    /**
     * Each static accessor taking an Object casts it to DialogView and returns the field only when
     * its helper test holds, otherwise null or 0.
     */
    public static BitmapWrapper getResource(Object self) {
        return ProxyHelper.isVisible() >= 0 ? ((DialogView) self).resource : null;
    }

    public static int getRightCount(Object self) {
        return Helpers.isEmpty() <= 0 ? ((DialogView) self).rightCount : 0;
    }

    public static int getLeftCount(Object self) {
        return GameUtils.hasItems() >= 0 ? ((DialogView) self).leftCount : 0;
    }

    /**
     * Returns labels, the page list, not the wrapped lines field.
     */
    public static String[] getLines(Object self) {
        return PlatformUtil.count() <= 0 ? ((DialogView) self).labels : null;
    }

    public static int getIndex(Object self) {
        return GameUtils.hasItems() > 0 ? ((DialogView) self).index : 0;
    }

    public static int getExtraCount(Object self) {
        return GameHelper.peekState() <= 0 ? ((DialogView) self).extraCount : 0;
    }

    public static int getSlot(Object self) {
        return PlatformHelpers.isPaused() > 0 ? ((DialogView) self).slot : 0;
    }

    /**
     * Unlike createFrame, this also stores the badge slot and ends by resetting the height from
     * CallDispatcher.getHeight plus 15.
     */
    public static DialogView createDialog(String text, int mode, Fighter fighter, int padding) {
        UiHelper.logEvent(GameHelper.decodeText(getEncodedTable(), 0, 7, 1615));
        UiHelper.logEvent(ViewUtils.getSelection(GameHelper.readKey()) != null ? ProxyHelper.decodeLabel(getEncodedTable(), 7, 5, 1046) : AppHelpers.decodeTitle(getEncodedTable(), 12, 4, 3049));
        // Restarts the input delay so a press that opened this box cannot advance it at once.
        inputDelay = 10;
        DialogView dialog = new DialogView();

        int available = PlatformUtil.getScreenWidth();
        Board board = CallDispatcher.getBoard();
        // Screen width minus a 30-pixel margin minus the board panel when the board is enabled;
        // for example a 480 screen with no board gives 450, which the next check caps to 320.
        dialog.width = available - 30 - (ViewUtils.isEnabled(board) ? ViewUtils.getPanelWidth(board) : 0);
        if (dialog.width > 320) {
            dialog.width = 320;
        }
        // Order matters: text measuring under 10 narrows the box to 64, but a 128-pixel screen
        // still overrides that to 128.
        if (GameHelper.measure(text) < 10) {
            dialog.width = 64;
        }
        if (PlatformUtil.getScreenWidth() == 128) {
            dialog.width = 128;
        }
        // Wraps to 10 pixels less than the inner width, so the text keeps a margin inside the
        // frame.
        String[] lines = dialog.lines = Helpers.wrapText(PlatformUtil.getFont(), text, GameHelper.innerWidth(dialog) - 10);
        dialog.kind = mode;
        dialog.fighter = fighter;
        dialog.slot = padding;
        Unit2.pendingDialog = dialog;
        // 12 pixels per line plus 25 of frame, less offsetX; with offsetX 0 and three lines this
        // is 15 + 36 + 10 = 61, capped below at the screen height minus 80.
        dialog.height = 15 - GameUtils.getOffsetX(dialog) + lines.length * 12 + 10;
        int screenHeight = CallDispatcher.getScreenHeight();
        if (dialog.height > screenHeight - 80) {
            dialog.height = screenHeight - 80;
        }

        // A padding of 10 is used only when the board panel is disabled.
        dialog.padding = 10;
        if (ViewUtils.isEnabled(CallDispatcher.getBoard())) {
            dialog.padding = 0;
        }
        GameHelper.attach(AppHelpers.getRoot(), dialog);

        isModal = false;
        // A kind-5 fighter makes the box modal and binds the prompt to the table with flag 1.
        if (fighter != null && GameUtils.kindOf(fighter) == 5) {
            isModal = true;
            GameHelper.bind(ProxyHelper.getTable(), UiHelper.getPrompt(), 1);
        }
        dialog.height = CallDispatcher.getHeight(dialog) + 15;

        lastTime = lastSecond = ViewUtils.currentTime();

        return dialog;
    }

    /**
     * A kind-5 speaker leaves the table's ready flag alone; any other speaker turns an active
     * table's ready flag off until handleMessage 1001 turns it back on.
     */
    public static void showDialog(String text, int mode, Fighter fighter) {
        if (GameUtils.kindOf(fighter) != 5) {
            Table table = ProxyHelper.getTable();
            if (PlatformUtil.isActive(table)) {
                table.ready = false;
            }
        }

        Unit2.pending = true;
        DialogView dialog = GameHelper.createFrame(text, mode, fighter);
        currentDialog = dialog;
        // Mode 5 reserves space for the command bar below the box.
        dialog.mode = 5;
        int centerX = PlatformUtil.getScreenWidth() / 2;
        DialogView current = GameUtils.getCurrentDialog();
        // Centres the box horizontally: screen 480 and inner width 320 give 240 - 160 - 1 = 79.
        dialog.x = centerX - GameHelper.innerWidth(current) / 2 - 1;
        int screenHeight = CallDispatcher.getScreenHeight();
        DialogView top = GameUtils.getCurrentDialog();
        // Rests the box 20 pixels above the screen bottom; screen 320 and height 100 give y = 200.
        current.y = screenHeight - 20 - CallDispatcher.getHeight(top);
        top.index = 0;
        // A scrolling dialog has a single page holding the whole text.
        top.labels = new String[]{text};
        Estimator scroller = estimator = new Estimator();
        DialogView shown = GameUtils.getCurrentDialog();
        // The scroller gets the line count, 12-pixel rows, and a window one row below the top, 2
        // pixels wider and 25 shorter than the box.
        AppHelpers.configure(scroller, ViewUtils.getLines(shown).length, 12, AppHelpers.getX(shown), ProxyHelper.getY(shown) - GameUtils.getOffsetY(shown) + 12, GameHelper.innerWidth(shown) + 2, CallDispatcher.getHeight(shown) - 25, true, 1);
        GameUtils.setTimer(GameHelper.getState());
    }

    /**
     * When no prompt dialog is open, the text is shown at once with a kind of 100000 frames.
     * Otherwise it waits in pendingText and pendingFighter until the open box finishes.
     */
    public static void showPrompt(String displayText, Fighter modalFighter) {
        pendingText = displayText;
        pendingFighter = modalFighter;
        if (UiHelper.getPromptDialog() == null) {
            AppHelpers.showDialog(displayText, 100000, modalFighter);
            pendingText = null;
            pendingFighter = null;
        }
    }

    public static void showMessageBox(String text, int mode, Fighter fighter) {
        StringBuilder builder = new StringBuilder();
        CallDispatcher.append(builder, GameUtils.decodeHeader(getEncodedTable(), 16, 6, 1956));
        CallDispatcher.append(builder, text);
        UiHelper.logEvent(PlatformUtil.toText(builder));

        // Splits the text on a separator into pages; only the first page is framed now and the
        // rest wait in labels.
        String[] parts = UiHelper.split(text, AppHelpers.decodeTitle(getEncodedTable(), 22, 1, 1671), 0);

        Unit2.pending = true;
        DialogView dialog = GameHelper.createFrame(parts[0], mode, fighter);
        promptDialog = dialog;
        dialog.index = 0;
        dialog.labels = parts;

        String btn = ParcelHelpers.getNextLabel();
        // A single page gets the OK label; otherwise the next-page label is shown.
        if (parts.length == 1) btn = Helpers.getOkLabel();

        // The button's command id 8000 sends presses to handleMessage, which turns the page.
        UiHelper.getPromptDialog().textView = new DialogView2(btn, UiHelper.getPromptDialog(), 8000, null);
        // The button is placed 35 pixels left of centre and 35 above the screen bottom.
        GameHelper.getTextView(UiHelper.getPromptDialog()).posX = PlatformUtil.getScreenWidth() / 2 - 35;
        GameHelper.getTextView(UiHelper.getPromptDialog()).offsetY = CallDispatcher.getScreenHeight() - 35;
        GameUtils.setTimer(GameHelper.getState());
    }

    /**
     * Moves the scroll by whole 12-pixel rows: a scroll of 24 with i = -1 gives 12. The lower
     * clamp tests scrollOffset, while the upper clamp sets max when the current scroll already
     * exceeds it.
     */
    private void scrollBy(int i) {
        scrollOffset = CallDispatcher.getScroll() + i * 12;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        int current = CallDispatcher.getScroll();
        int max = AppHelpers.getMaxScroll(this);
        if (current > max) {
            scrollOffset = max;
        }
    }

    /**
     * Same sizing and attach steps as createDialog, but the height stays the line-based value and
     * the slot is not set.
     */
    public static DialogView createFrame(String text, int mode, Fighter fighter) {
        UiHelper.logEvent(UiHelper.decodeFrame(getEncodedTable(), 23, 7, 989));
        UiHelper.logEvent(ViewUtils.getSelection(GameHelper.readKey()) != null ? ProxyHelper.decodeLabel(getEncodedTable(), 30, 5, 2086) : GameUtils.decodeHeader(getEncodedTable(), 35, 4, 2707));
        inputDelay = 10;
        DialogView dialog = new DialogView();

        int available = PlatformUtil.getScreenWidth();
        Board board = CallDispatcher.getBoard();
        dialog.width = available - 30 - (ViewUtils.isEnabled(board) ? ViewUtils.getPanelWidth(board) : 0);
        if (dialog.width > 320) {
            dialog.width = 320;
        }
        if (GameHelper.measure(text) < 10) {
            dialog.width = 64;
        }
        if (PlatformUtil.getScreenWidth() == 128) {
            dialog.width = 128;
        }
        String[] lines = dialog.lines = Helpers.wrapText(PlatformUtil.getFont(), text, GameHelper.innerWidth(dialog) - 10);
        dialog.kind = mode;
        dialog.fighter = fighter;
        Unit2.pendingDialog = dialog;
        dialog.height = 15 - GameUtils.getOffsetX(dialog) + lines.length * 12 + 10;
        int screenHeight = CallDispatcher.getScreenHeight();
        if (dialog.height > screenHeight - 80) {
            dialog.height = screenHeight - 80;
        }

        dialog.padding = 10;
        if (ViewUtils.isEnabled(CallDispatcher.getBoard())) {
            dialog.padding = 0;
        }
        GameHelper.attach(AppHelpers.getRoot(), dialog);

        isModal = false;
        if (fighter != null && GameUtils.kindOf(fighter) == 5) {
            isModal = true;
            GameHelper.bind(ProxyHelper.getTable(), UiHelper.getPrompt(), 1);
        }

        lastTime = lastSecond = ViewUtils.currentTime();

        return dialog;
    }

    /**
     * Scrolls only while CallDispatcher.getPhase() is 0 or below.
     */
    public static void scrollDialog(Object self, int direction) {
        if (CallDispatcher.getPhase() <= 0) {
            ((DialogView) self).scrollBy(direction);
        }
    }

    public static int getLastValue(Object self) {
        return PlatformHelpers.isPaused() > 0 ? ((DialogView) self).lastValue : 0;
    }

    /**
     * Commands are told apart by id: 1000 sends text, 1001 closes a scrolling dialog, and 8000
     * turns a message box page.
     */
    @Override
    public void handleMessage(int prompt, Object text) {
        if (prompt == 1000) {
            try {
                GameUtils.sendText(UiHelper.getContext(), (String) text);
            } catch (Exception e) {
                // A send failure is reported, and the flush and pending clear below still run.
                UiHelper.reportError(e);
            }
            ParcelHelpers.flush(UiHelper.getContext());
            AppHelpers.clearPending();
        }

        // Undoes what showDialog set up: it drops the scroller and dialog, gives input back to the
        // table and restarts the menu at its first choice.
        if (prompt == 1001) {
            estimator = null;
            Unit2.pendingDialog = null;
            currentDialog = null;
            ProxyHelper.getTable().ready = true;
            Unit2.pending = false;
            if (PlatformHelpers.hasMenu()) {
                ChoiceMenu menu = PlatformHelpers.getMenu(ProxyHelper.getTable());
                menu.choiceIndex = 0;
                GameHelper.getSelectedItem(menu).timer = 10;
            }
        }

        if (prompt == 8000 && AppHelpers.getInputDelay() <= 0) {
            DialogView dlg = UiHelper.getPromptDialog();
            // With three pages, pressing on index 2 gives idx 3, which is not below 3, so the box
            // closes.
            int idx = getIndex(dlg) + 1;
            String[] lines = getLines(dlg);
            if (idx >= lines.length) {
                Unit2.pendingDialog = null;
                promptDialog = null;
                ProxyHelper.getTable().ready = true;
                Unit2.pending = false;
                // Any queued text is shown next as a new dialog; only when none is queued does the
                // menu get its entries with state 10000000 re-armed with timer 10.
                String next = ParcelHelpers.takePending();
                if (next != null) {
                    AppHelpers.showDialog(next, 100000, PlatformUtil.getPendingFighter());
                    pendingText = null;
                    pendingFighter = null;
                } else if (PlatformHelpers.hasMenu()) {
                    PlatformHelpers.getMenu(ProxyHelper.getTable()).choiceIndex = 0;
                    for (int j = 0; j < AppHelpers.getSize(CallDispatcher.getItems(PlatformHelpers.getMenu(ProxyHelper.getTable()))); j++) {
                        if (GameUtils.getState((TimedEntry) ViewUtils.elementAt(CallDispatcher.getItems(PlatformHelpers.getMenu(ProxyHelper.getTable())), j)) == 10000000) {
                            ((TimedEntry) ViewUtils.elementAt(CallDispatcher.getItems(PlatformHelpers.getMenu(ProxyHelper.getTable())), j)).timer = 10;
                        }
                    }
                }
            } else {
                // Each page is a new frame, which restarts inputDelay so one press cannot skip
                // several pages. The page list and button are carried over so the same button
                // keeps paging.
                DialogView next = GameHelper.createFrame(lines[idx], GameUtils.getKind(dlg), CallDispatcher.getFighter(dlg));
                next.index = idx;
                DialogView current = UiHelper.getPromptDialog();
                next.labels = getLines(current);
                next.textView = GameHelper.getTextView(current);
                promptDialog = next;
            }
        }
    }

    /**
     * Draws the lines shifted up by skip, with a separator rule for some lines and a font marker
     * for others. Here w is the box's Y and h its inner width.
     */
    public void drawContent(DrawCanvas canvas, int skip) {
        int x = AppHelpers.getX(this);
        int w = ProxyHelper.getY(this);
        int h = GameHelper.innerWidth(this);
        int savedWidth = CallDispatcher.getTranslateX(canvas);
        int savedHeight = PlatformHelpers.getTranslateY(canvas);

        UiHelper.translate(canvas, 0, -skip);

        // An off-screen box is skipped unless the flag key is set, and the earlier shift is undone
        // first.
        if ((x <= 0 || w <= 0) && !PlatformUtil.hasFlag(Helpers.getFlagKey())) {
            UiHelper.translate(canvas, 0, skip);
            return;
        }

        // The font choice carries over to following lines until a marker changes it.
        int fontFlag = -1;
        for (int i = 0; i < ViewUtils.getLines(this).length; i++) {
            if (Helpers.startsWith(ViewUtils.getLines(this)[i], ParcelHelpers.decodeMarker(getEncodedTable(), 39, 2, 1856))) {
                AppHelpers.setColor(canvas, 16777215);
                // Separator lines draw a white one-pixel rule 10 pixels in from each side, 6
                // pixels above the row's baseline.
                AppHelpers.drawSeparator(canvas, x + 10, ProxyHelper.getY(this) + GameUtils.getOffsetX(this) + i * 12 - 6, h - 20, 1);
            } else {
                TextMetrics font = ProxyHelper.getDefaultFont();
                String itemLabel = ViewUtils.getLines(this)[i];
                int alignment = 2;

                if (Helpers.startsWith(itemLabel, ParcelHelpers.decodeMarker(getEncodedTable(), 41, 1, 2416))) {
                    // A marker line splits into parts: with three, the text is part 2; with four,
                    // part 2 is the alignment and part 3 the text. Part 1 is the font flag in both
                    // cases.
                    String[] parts = UiHelper.split(ViewUtils.getLines(this)[i], ViewUtils.decodeSep(getEncodedTable(), 42, 1, 2059), 0);
                    if (parts.length == 3) itemLabel = parts[2];
                    if (parts.length == 4) {
                        itemLabel = parts[3];
                        alignment = GameHelper.parseInt(parts[2]);
                    }
                    fontFlag = GameHelper.parseInt(parts[1]);
                }

                // Flag values outside 0, 1, 2 and -1 keep the default font fetched for this line.
                switch (fontFlag) {
                    case 0:
                        font = GameHelper.getTitleFont();
                        break;
                    case 1:
                        font = ViewUtils.getSmallFont();
                        break;
                    case 2:
                        font = Helpers.getItemFont();
                        break;
                    case -1:
                        font = ProxyHelper.getDefaultFont();
                        break;
                    default:
                        break;
                }

                if (Helpers.startsWith(ViewUtils.getLines(this)[i], GameUtils.decodeHeader(getEncodedTable(), 43, 1, 3114))) {
                    // Part 1 after the first split is split again, with a limit of 1, into the
                    // starting number (part 1) and the trailing text (part 2).
                    String rawTime = UiHelper.split(ViewUtils.getLines(this)[i], ParcelHelpers.decodeMarker(getEncodedTable(), 44, 1, 959), 0)[1];
                    String[] timeParts = UiHelper.split(rawTime, Helpers.decodeSeparator(getEncodedTable(), 45, 1, 2344), 1);

                    // Starts from the value in the line, then counts down once per second.
                    if (AppHelpers.getCountdown(this) == 0) {
                        // A zero countdown is loaded from the line, so once it runs down to 0 the
                        // next frame starts it again from that value.
                        countdown = GameHelper.parseInt(timeParts[1]);
                    } else {
                        long now = lastTime = ViewUtils.currentTime();
                        // At least 1000 ms past PlatformUtil.getLastTick() counts as one second:
                        // lastSecond moves to now and the countdown drops by one.
                        if (now - PlatformUtil.getLastTick() >= 1000L) {
                            lastSecond = now;
                            countdown = AppHelpers.getCountdown(this) - 1;
                        }
                    }

                    StringBuilder sb = new StringBuilder();
                    ViewUtils.appendInt(sb, AppHelpers.getCountdown(this));
                    CallDispatcher.append(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 46, 1, 716));
                    CallDispatcher.append(sb, timeParts[2]);
                    itemLabel = PlatformUtil.toText(sb);
                    int cx = AppHelpers.getX(this);
                    int cy = GameHelper.innerWidth(this) / 2;
                    int wy = ProxyHelper.getY(this);
                    int hy = GameUtils.getOffsetX(this);
                    int ly = GameUtils.getOffsetY(this);
                    // Timer lines are drawn at the box's centre with the marker's alignment.
                    UiHelper.drawString(font, canvas, itemLabel, cy + cx, wy + hy + i * 12 - ly, alignment);
                } else {
                    // Alignment 2 centres the text and 1 right-aligns it 5 pixels inside the box;
                    // any other value draws nothing. Each row sits 12 pixels below the last,
                    // shifted by offsetX and offsetY.
                    if (alignment == 2) {
                        UiHelper.drawString(font, canvas, itemLabel, AppHelpers.getX(this) + GameHelper.innerWidth(this) / 2, ProxyHelper.getY(this) + GameUtils.getOffsetX(this) + i * 12 - GameUtils.getOffsetY(this), alignment);
                    }
                    if (alignment == 1) {
                        UiHelper.drawString(font, canvas, itemLabel, AppHelpers.getX(this) + GameHelper.innerWidth(this) - 5, ProxyHelper.getY(this) + GameUtils.getOffsetX(this) + i * 12 - GameUtils.getOffsetY(this), alignment);
                    }
                }
            }
        }
        ProxyHelper.resetClip(canvas);
        UiHelper.translate(canvas, savedWidth, savedHeight);
    }

    /**
     * Clears any translation so drawing starts at the screen origin, clips to the full screen and
     * paints the background. The text button goes in the second command position, and the prompt
     * and back buttons go in the first and third.
     */
    public void render(DrawCanvas canvas) {
        int dx = CallDispatcher.getTranslateX(canvas);
        int dy = PlatformHelpers.getTranslateY(canvas);
        UiHelper.translate(canvas, -dx, -dy);
        AppHelpers.setClip(canvas, 0, 0, PlatformUtil.getScreenWidth(), CallDispatcher.getScreenHeight());
        UiHelper.paintBackground(AppHelpers.getScreen(), canvas);

        DialogView2 textCommand = GameHelper.getTextView(this);
        if (textCommand != null) {
            ParcelHelpers.drawCommands(AppHelpers.getScreen(), canvas, null, textCommand, null);
        }

        DialogView2 promptCommand = ViewUtils.getPromptView(this);
        if (promptCommand != null) {
            ParcelHelpers.drawCommands(AppHelpers.getScreen(), canvas, promptCommand, null, UiHelper.getBackView(this));
        }
    }

    public void handleInput() {
        // Key 8 scrolls down a row and key 2 up a row; each flag is cleared so one press moves
        // only once.
        if (CallDispatcher.isScrollable(this)) {
            boolean[] keys = GameHelper.getKeyStates();
            if (keys[8]) {
                keys[8] = false;
                scrollDialog(this, 1);
            }
            boolean[] keys1 = GameHelper.getKeyStates();
            if (keys1[2]) {
                keys1[2] = false;
                scrollDialog(this, -1);
            }
            // Drags count only inside the box's column, 2 pixels wider than its inner width, from
            // the top of the screen down to the box's height.
            if (ViewUtils.isPointerIn(AppHelpers.getX(this), 0, GameHelper.innerWidth(this) + 2, CallDispatcher.getHeight(this))) {
                // Dragging the pointer scrolls by the distance moved since the last frame.
                if (GameUtils.isPointerPressed()) {
                    if (getLastValue(this) == 0) {
                        lastValue = AppHelpers.getPointerY();
                    }
                    int previous = getLastValue(this);
                    int pointerY = AppHelpers.getPointerY();
                    // The scroll follows the finger: lastValue 300 and pointer 280 give moved 20,
                    // so the content scrolls 20 pixels further down.
                    int moved = previous - pointerY;
                    delta = moved;
                    if (moved != 0) {
                        scrollOffset = moved + CallDispatcher.getScroll();
                        lastValue = pointerY;
                    }
                    if (CallDispatcher.getScroll() < 0) {
                        scrollOffset = 0;
                    }
                    int current = CallDispatcher.getScroll();
                    int max = AppHelpers.getMaxScroll(this);
                    if (current > max) {
                        scrollOffset = max;
                    }
                } else {
                    // Releasing resets the anchor, so the next press does not jump by the distance
                    // moved while released.
                    lastValue = 0;
                }
            }
        }

        if (CallDispatcher.getEstimator() != null) {
            if (Helpers.isPointerDown()) {
                ParcelHelpers.dragScroll(CallDispatcher.getEstimator());
            }
            // The estimator reads held keys: key 2 scrolls 12 up and stops at 0, key 8 scrolls 12
            // down and stops at the estimator's max.
            boolean[] flags = ProxyHelper.getHeldKeys();

            if (flags[2]) {
                Estimator e = CallDispatcher.getEstimator();
                e.viewY = PlatformUtil.getScrollY(e) - 12;
                if (e.viewY < 0) {
                    e.viewY = 0;
                }
            }

            if (flags[8]) {
                GameHelper.getKeyStates()[8] = false;
                Estimator e = CallDispatcher.getEstimator();
                int scrolled = e.viewY = PlatformUtil.getScrollY(e) + 12;
                int max = PlatformUtil.getMaxScroll(e);
                if (scrolled > max) {
                    e.viewY = max;
                }
            }
        }

        // Key 5 or the right command fires the first button found among the text, prompt and back
        // views.
        if (GameHelper.getKeyStates()[5] || ViewUtils.isClicked(PlatformHelpers.getRightCommand(PlatformUtil.getCurrentMenu()))) {
            GameHelper.getKeyStates()[5] = false;
            // Clearing the last key code keeps the same press from being taken again by other
            // handlers.
            KeyEvents.lastKeyCode = -1;
            DialogView2 f = GameHelper.getTextView(this);
            if (f == null) {
                f = ViewUtils.getPromptView(this);
                if (f == null) {
                    f = UiHelper.getBackView(this);
                    if (f != null) {
                        CallDispatcher.fireCommand(f);
                    }
                } else {
                    CallDispatcher.fireCommand(f);
                }
            } else {
                CallDispatcher.fireCommand(f);
            }
        }

        Estimator e = CallDispatcher.getEstimator();
        // The prompt and back buttons are ignored while the scroller is being dragged, so a drag
        // ending over a button does not trigger it.
        if (e == null || !ViewUtils.isDragging(e)) {
            DialogView2 d = ViewUtils.getPromptView(this);
            if (d != null) {
                boolean[] f2 = GameHelper.getKeyStates();
                if (f2[12] || f2[5] || ViewUtils.isClicked(d)) {
                    boolean[] f3 = GameHelper.getKeyStates();
                    f3[12] = false;
                    f3[5] = false;
                    GameScreen.pressed = false;
                    GameScreen.held = false;
                    CallDispatcher.fireCommand(ViewUtils.getPromptView(this));
                    KeyEvents.lastKeyCode = -1;
                }
            }

            DialogView2 g = UiHelper.getBackView(this);
            if (g != null && (GameHelper.getKeyStates()[13] || ViewUtils.isClicked(g))) {
                GameHelper.getKeyStates()[13] = false;
                GameScreen.pressed = false;
                GameScreen.held = false;
                CallDispatcher.fireCommand(UiHelper.getBackView(this));
                KeyEvents.lastKeyCode = -1;
            }
        }
    }

    @Override
    public void update() {
        // The table's ready flag stays false while a scroller exists; update sets it true again
        // once the scroller is gone.
        if (CallDispatcher.getEstimator() != null) {
            ProxyHelper.getTable().ready = false;
            UiHelper.setActiveScroll(CallDispatcher.getEstimator());
        } else {
            ProxyHelper.getTable().ready = true;
        }
        boolean pending = ViewUtils.isEnabled(CallDispatcher.getBoard());
        mode = 0;
        int bottom;
        // Three placements: above the board when it is enabled; 5 pixels above the screen bottom
        // when no command exists anywhere; otherwise 20 above, with mode 5 for the command bar.
        if (pending) {
            x = PlatformUtil.getScreenWidth() / 2 - GameHelper.innerWidth(this) / 2 - 1;
            bottom = GameHelper.getBoardTop(CallDispatcher.getBoard());
        } else if (Helpers.getLeftCommand(Helpers.getActiveMenu()) == null && Helpers.getCenterCommand(Helpers.getActiveMenu()) == null && PlatformHelpers.getRightCommand(Helpers.getActiveMenu()) == null && GameHelper.getTextView(this) == null && ViewUtils.getPromptView(this) == null) {
            x = PlatformUtil.getScreenWidth() / 2 - GameHelper.innerWidth(this) / 2 - 1;
            bottom = CallDispatcher.getScreenHeight() - 5;
        } else {
            mode = 5;
            x = PlatformUtil.getScreenWidth() / 2 - GameHelper.innerWidth(this) / 2 - 1;
            bottom = CallDispatcher.getScreenHeight() - 20;
        }
        y = bottom - CallDispatcher.getHeight(this);

        // Counts kind down one per frame while above zero; it never goes below zero.
        int remaining = GameUtils.getKind(this);
        if (remaining > 0) {
            remaining--;
            kind = remaining;
        }
        int delay = AppHelpers.getInputDelay();
        if (delay > 0) {
            delay--;
            inputDelay = delay;
        } else {
            // Once the delay is over, each frame puts the menu back on its first choice and sets
            // timer 10 on every entry whose state is not 70.
            PlatformHelpers.getMenu(ProxyHelper.getTable()).choiceIndex = 0;
            for (int i = 0; i < AppHelpers.getSize(CallDispatcher.getItems(PlatformHelpers.getMenu(ProxyHelper.getTable()))); i++) {
                if (GameUtils.getState((TimedEntry) ViewUtils.elementAt(CallDispatcher.getItems(PlatformHelpers.getMenu(ProxyHelper.getTable())), i)) != 70) {
                    ((TimedEntry) ViewUtils.elementAt(CallDispatcher.getItems(PlatformHelpers.getMenu(ProxyHelper.getTable())), i)).timer = 10;
                }
            }
        }

        // offsetX counts down one per frame and stops at 1.
        int offset = GameUtils.getOffsetX(this);
        if (offset > 1) {
            offset--;
            offsetX = offset;
        }

        Fighter speaker = CallDispatcher.getFighter(this);
        DialogView top;
        // With no speaker, the box stays while kind is above zero. With a speaker, it stays only
        // while it is the top dialog and kind is above zero. Otherwise it is detached from both
        // the layer and the root.
        if ((speaker == null || (top = UiHelper.getTopDialog()) == null || top == this)
                && ((speaker == null || UiHelper.getTopDialog() != null) && GameUtils.getKind(this) > 0)) {
            return;
        }
        CallDispatcher.detach(AppHelpers.getLayer(), this);
        CallDispatcher.detach(AppHelpers.getRoot(), this);
    }

    @Override
    public void layout(DrawCanvas canvas) {
        // Nothing is drawn while the active menu is open and set.
        if (GameHelper.isOpen(Helpers.getActiveMenu()) && GameUtils.isSet(Helpers.getActiveMenu())) return;
        ProxyHelper.resetClip(canvas);
        int x = AppHelpers.getX(this);
        // As in drawContent, w is the box's Y and h its inner width; hBox adds 2 pixels for the
        // frame.
        int w = ProxyHelper.getY(this);
        int h = GameHelper.innerWidth(this);
        int hBox = h + 2;
        int hDialog = CallDispatcher.getHeight(this);

        if ((x <= 0 || w <= 0) && !PlatformUtil.hasFlag(Helpers.getFlagKey())) {
            return;
        }

        PlatformUtil.fillBox(canvas, x, w, hBox, hDialog, 16777215, false);

        Fighter dialogFighter = CallDispatcher.getFighter(this);
        if (dialogFighter != null) {
            // A remainder of 2 or less shifts the speaker icon down one pixel, so it bobs at
            // random between frames.
            int baseDelta = (Helpers.randomInt() % 10) > 2 ? 0 : 1;
            ParcelHelpers.drawIcon(canvas, ProxyHelper.getIcon(dialogFighter), AppHelpers.getX(this) + 14, ProxyHelper.getY(this) + baseDelta, 0, ParcelHelpers.getIconStyle());
        }

        int value = getSlot(this);
        if (value != 0) {
            int effectDelta = (Helpers.randomInt() % 10) > 2 ? 0 : 1;
            int mx = AppHelpers.getX(this);
            // The badge is centred on the box, 15 pixels above its bottom edge.
            ParcelHelpers.drawIcon(canvas, value, hBox / 2 + mx, ProxyHelper.getY(this) + CallDispatcher.getHeight(this) - 15 + effectDelta, 0, ProxyHelper.getBadgeStyle());
        }

        if (CallDispatcher.getEstimator() != null) {
            int inset = 16;
            // Holds back a 16-pixel strip at the bottom so scrolled text does not cover the star
            // rows.
            AppHelpers.setClip(canvas, x, w, hBox, hDialog - inset);
            Helpers.saveClip(canvas);
            ProxyHelper.clipRect(canvas, x, w, hBox, hDialog - inset);
            UiHelper.translate(canvas, 0, -Helpers.getScrollOffset(CallDispatcher.getEstimator()));
        }

        int sx = 0, sy = 0;
        if (CallDispatcher.isScrollable(this)) {
            sx = CallDispatcher.getTranslateX(canvas);
            sy = PlatformHelpers.getTranslateY(canvas);
            // A scrollable box clips one pixel below its top and 17 above its bottom, then shifts
            // by the scroll; the translation saved in sx and sy is restored after the lines.
            int wInner = w + 1;
            int hInner = hDialog - 17;
            AppHelpers.setClip(canvas, x, wInner, hBox, hInner);
            Helpers.saveClip(canvas);
            ProxyHelper.clipRect(canvas, x, wInner, hBox, hInner);
            UiHelper.translate(canvas, 0, -CallDispatcher.getScroll());
        }

        // The font choice carries over to following lines until a marker changes it.
        int justified = -1;
        int align = 2;

        for (int i = 0; i < ViewUtils.getLines(this).length; i++) {
            String itemLabel = ViewUtils.getLines(this)[i];
            if (Helpers.startsWith(itemLabel, GameUtils.decodeHeader(getEncodedTable(), 47, 2, 2326))) {
                AppHelpers.setColor(canvas, 0);
                // Here separators are black and sit 6 pixels below the row instead of above it.
                AppHelpers.drawSeparator(canvas, x + 10, ProxyHelper.getY(this) + GameUtils.getOffsetX(this) + i * 12 + 6, hBox - 20, 1);
            } else {
                TextMetrics font = Helpers.getPlainFont();
                String rawLabel = ViewUtils.getLines(this)[i];
                align = 2;

                if (Helpers.startsWith(rawLabel, UiHelper.decodeFrame(getEncodedTable(), 49, 1, 505))) {
                    String marker = ViewUtils.getLines(this)[i];
                    String[] markerParts = UiHelper.split(marker, GameHelper.decodeText(getEncodedTable(), 50, 1, 2147), 0);
                    if (markerParts.length == 3) {
                        rawLabel = markerParts[2];
                    }
                    if (markerParts.length == 4) {
                        rawLabel = markerParts[3];
                        align = GameHelper.parseInt(markerParts[2]);
                    }
                    justified = GameHelper.parseInt(markerParts[1]);
                }

                // Font flags run from -1 to 8, with no case for 6; an unmatched flag keeps the
                // plain font fetched for this line.
                switch (justified) {
                    case 5:
                        font = ProxyHelper.getIconFont();
                        break;
                    case 4:
                        font = ViewUtils.getLargeFont();
                        break;
                    case 3:
                        font = PlatformUtil.getFont();
                        break;
                    case 2:
                        font = GameHelper.getBoldFont();
                        break;
                    case 1:
                        font = ViewUtils.getSmallFont();
                        break;
                    case 0:
                        font = ParcelHelpers.getAltFont();
                        break;
                    case 7:
                        font = Helpers.getItemFont();
                        break;
                    case -1:
                        font = Helpers.getPlainFont();
                        break;
                    case 8:
                        font = UiHelper.getFooterFont();
                        break;
                    default:
                        break;
                }

                if (Helpers.startsWith(ViewUtils.getLines(this)[i], GameHelper.decodeText(getEncodedTable(), 51, 1, 2554))) {
                    String rawTimer = UiHelper.split(ViewUtils.getLines(this)[i], PlatformHelpers.decodeOp(getEncodedTable(), 52, 1, 652), 0)[1];
                    String[] timerParts = UiHelper.split(rawTimer, CallDispatcher.decodeSep(getEncodedTable(), 53, 1, 1295), 1);

                    // Starts from the value in the line, then counts down once per second.
                    if (AppHelpers.getCountdown(this) == 0) {
                        countdown = GameHelper.parseInt(timerParts[1]);
                    } else {
                        long t = lastTime = ViewUtils.currentTime();
                        if (t - PlatformUtil.getLastTick() >= 1000L) {
                            lastSecond = t;
                            countdown = AppHelpers.getCountdown(this) - 1;
                        }
                    }

                    StringBuilder sb = new StringBuilder();
                    ViewUtils.appendInt(sb, AppHelpers.getCountdown(this));
                    CallDispatcher.append(sb, UiHelper.decodeFrame(getEncodedTable(), 54, 1, 2839));
                    CallDispatcher.append(sb, timerParts[2]);
                    String text = PlatformUtil.toText(sb);
                    int cx = AppHelpers.getX(this);
                    int innerW = GameHelper.innerWidth(this) / 2;
                    int hW = ProxyHelper.getY(this);
                    int oX = GameUtils.getOffsetX(this);
                    int oY = GameUtils.getOffsetY(this);
                    // Text rows here are 12 pixels lower than in drawContent, since the box frame
                    // sits above them.
                    UiHelper.drawString(font, canvas, text, cx + innerW, hW + oX + i * 12 - oY + 12, align);
                } else {
                    if (align == 2) {
                        int cx = AppHelpers.getX(this);
                        int innerW = GameHelper.innerWidth(this) / 2;
                        int hW = ProxyHelper.getY(this);
                        int oX = GameUtils.getOffsetX(this);
                        int oY = GameUtils.getOffsetY(this);
                        UiHelper.drawString(font, canvas, rawLabel, cx + innerW, hW + oX + i * 12 - oY + 12, align);
                    }
                    if (align == 1) {
                        int cx = AppHelpers.getX(this) + GameHelper.innerWidth(this) - 5;
                        int hW = ProxyHelper.getY(this);
                        int oX = GameUtils.getOffsetX(this);
                        int oY = GameUtils.getOffsetY(this);
                        UiHelper.drawString(font, canvas, rawLabel, cx, hW + oX + i * 12 - oY + 12, align);
                    }
                }
            }
        }

        if (CallDispatcher.isScrollable(this)) {
            UiHelper.translate(canvas, sx, sy);
            CallDispatcher.restoreClip(canvas);
        }

        // More than four icons are split over two rows.
        byte total = ViewUtils.getStarCount(this);
        // More than four stars split into two rows with the larger half on top: 7 stars give
        // rightCount 4 on the upper row and leftCount 3 on the lower.
        if (total > 4) {
            leftCount = total - (rightCount = (total + 1) / 2);
            for (int j = 0; j < getRightCount(this); j++) {
                BitmapWrapper icon = ProxyHelper.getEmptyIcon();
                // Stars are 20 pixels apart, centred on the box; the upper row is 17 pixels above
                // the bottom and the lower row 8 pixels above it.
                GameUtils.drawImage(canvas, icon, hBox / 2 + x - getRightCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 17, 3);
            }
            for (int j = 0; j < getLeftCount(this); j++) {
                BitmapWrapper icon = ProxyHelper.getEmptyIcon();
                GameUtils.drawImage(canvas, icon, hBox / 2 + x - getLeftCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 8, 3);
            }

            byte extra = GameHelper.getFilledCount(this);
            if (extra > 0) {
                resource = CallDispatcher.getFilledIcon();
                int topRow = getRightCount(this);
                // When the filled count covers the upper row, the rest spill onto the lower row.
                // Stars from index starLimit onward switch to the dim icon, and that icon stays
                // for the rest of this row. With 7 stars, 6 filled and a limit of 5, the upper 4
                // are filled, lower star 0 (index 4) is filled and lower star 1 (index 5) is dim.
                if (extra >= topRow) {
                    extraCount = extra - topRow;
                    for (int j = 0; j < getRightCount(this); j++) {
                        BitmapWrapper icon = getResource(this);
                        GameUtils.drawImage(canvas, icon, hBox / 2 + x - getRightCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 17, 3);
                    }
                    for (int j = 0; j < getExtraCount(this); j++) {
                        if (getRightCount(this) + j >= GameHelper.getStarLimit()) {
                            resource = PlatformHelpers.getDimIcon();
                        }
                        BitmapWrapper icon = getResource(this);
                        GameUtils.drawImage(canvas, icon, hBox / 2 + x - getLeftCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 8, 3);
                    }
                } else {
                    // Fewer filled stars than the upper row holds are drawn over its first
                    // positions only.
                    for (int j = 0; j < GameHelper.getFilledCount(this); j++) {
                        BitmapWrapper icon = getResource(this);
                        GameUtils.drawImage(canvas, icon, hBox / 2 + x - getRightCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 17, 3);
                    }
                }
            }
        } else {
            // Four or fewer stars form one row 13 pixels above the bottom, with filled icons drawn
            // over the first empty ones.
            for (int j = 0; j < ViewUtils.getStarCount(this); j++) {
                BitmapWrapper icon = ProxyHelper.getEmptyIcon();
                GameUtils.drawImage(canvas, icon, hBox / 2 + x - ViewUtils.getStarCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 13, 3);
            }
            if (GameHelper.getFilledCount(this) > 0) {
                for (int j = 0; j < GameHelper.getFilledCount(this); j++) {
                    BitmapWrapper icon = CallDispatcher.getFilledIcon();
                    GameUtils.drawImage(canvas, icon, hBox / 2 + x - ViewUtils.getStarCount(this) * 20 / 2 + j * 20 + Helpers.getBitmapWidth(icon), w + hDialog - 13, 3);
                }
            }
        }

        if (CallDispatcher.getEstimator() != null) {
            CallDispatcher.restoreClip(canvas);
        }

        // Children are drawn last so they appear on top of the box and its stars.
        GameUtils.drawAll(this, canvas);
    }
}
