/*
 * An on-screen text entry box for a game screen. It keeps a text string, a cursor index and a
 * horizontal scroll offset (textX), and draws a tiled frame, the text or a placeholder, and a
 * blinking caret. handleKey edits the text around the cursor, moves the cursor or hands keys to
 * the digit handlers; setText, deleteChar and reset change the text and then call rebuildText,
 * which builds the masked hintText shown in input mode 2. updateDisplay chooses displayText and
 * scrolls textX so the cursor stays inside the box, and tick counts down the timers that gate the
 * caret blink and the unmasked last character. Most fields are read through static accessors that
 * take an Object, cast it, and return the field only when a guard check passes, otherwise 0, false
 * or null.
 */
package app.game2;

import android.graphics.Typeface;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.TextHelpers;

import app.core2.GameEditText;

/**
 * onEvent treats code 1000 as a dismiss, the same code that setup passes to the DialogView2 it
 * creates with this panel.
 */
public class InputPanel implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int left;
    public int inputMode;
    public static boolean animating;
    public int bottom;
    public static int cursorWidth;
    public int panelSize;
    public String payload;
    public String status;
    public int tapCount;
    public static boolean touchActive;
    public Typeface typeface;
    public String title = TextHelpers.emptyText();
    public String label = TextHelpers.emptyText();
    private String hintText = TextHelpers.emptyText();
    private String text = TextHelpers.emptyText();
    private String displayText = TextHelpers.emptyText();
    /**
     * Index into text where edits happen: 0 is before the first character and the text length is
     * after the last; setText puts it at the end.
     */
    private int cursorIndex = 0;
    private int textX = 0; // 绘制文本的 x 基准，负数时表示向左滑动的偏移
    /**
     * Frames the caret stays solid after a cursor move; handleKey sets it to 10 and tick lowers it
     * to 0, after which the caret blinks on animTick.
     */
    private int cursorTimer = 10;
    /**
     * Handed to the editor as its offset in show(); setRepeatDelay overwrites it.
     */
    private int repeatDelay = 500;
    /**
     * -1984 means no pending key: handleKey compares against lastKey to spot a repeated '-', and
     * accepts() never takes -1984 as a key code.
     */
    private int lastKey = -1984;

    public int posX;
    public int posY;
    /** Layout of the panel: size, the top of its text row, the inner width and line height the screens set. */
    public int width;
    public int height;
    public int top;
    public int rowHeight;
    /** What the panel holds and how it takes input. */
    public String content;
    public String defaultName;
    public TextStyle style;
    public int key;
    public boolean focused;
    public boolean selected;
    public boolean editable = true;
    public boolean enabled = true;
    public int offsetX;
    public boolean visible = true;
    public boolean active = false;
    public int frame;
    private int animTick = 0;
    public int lastTick;
    private int pauseTimer = 0;
    /**
     * Frames left in a multi-tap window: set to 1 by the special key or by mode-1 digits and
     * lowered by tick. While it is above 0 the caret is hidden and rebuildText leaves the
     * character before the cursor readable.
     */
    private int shakeTimer = 0;
    public int cursorPos;
    /**
     * Cycles through 0 to 3 on the special key; tick puts it back to 0 when the window closes
     * after a single tap.
     */
    public int modeIndex = 0;
    public boolean locked = false;
    public boolean ready = false;
    public int cursorDelay = 0;

    static TextMetrics font = Bridge.newFont();
    /**
     * Set to 20 by setup and used by draw(DrawCanvas) as the caret height in pixels.
     */
    private static int frameCounter = 0;
    public DialogView2 channel;
    public GameEditText editor;
    public boolean dirty;
    public boolean redraw;
    public boolean pressed;
    public static int idleCount;
    public static boolean letterTyped;
    /**
     * Tick origin at which tick last committed the input, so each origin commits at most once.
     */
    static int tickBase;
    public static int mode = 2;

    /**
     * Source data for the labels, the two bitmaps and the mask character; each use passes a start
     * offset, a length and a key to a decode routine.
     */
    private static final short[] encodedShorts = new short[]{1218, 1217, 1216, 469, 502, 503, 2260, 2263, 2262, 1358, 1357, 1356, 1559, 1621, 1625, 1617, 1622, 1649, 1621, 1625, 1631, 1629, 1559, 1621, 1601, 1644, 1629, 1600, 1612, 1613, 1610, 1629, 1546, 1628, 1629, 1610, 1558, 1608, 1622, 1631, 415, 477, 465, 473, 478, 505, 477, 465, 471, 469, 415, 477, 457, 484, 469, 456, 452, 453, 450, 469, 386, 468, 452, 470, 414, 448, 478, 471, 1553};
    /**
     * Limits for shakeTimer in the repeated '-' check in handleKey, indexed by
     * GameHelper.thresholdIndex(), so that index must stay within 0 to 6.
     */
    private static final int[] thresholds = new int[]{18, 14, 11, 9, 6, 4, 2};

    /**
     * Four labels, each decoded from a three-entry slice starting at offsets 0, 3, 6 and 9.
     */
    public static final String[] labels = {
        BillingUtil.decodeString(getEncodedShorts(), 0, 3, 1187),
        PlatformHelpers.decodeString(getEncodedShorts(), 3, 3, 404),
        ParcelHelpers.decodeString(getEncodedShorts(), 6, 3, 2197),
        GameHelper.decodeString(getEncodedShorts(), 9, 3, 1407)
    };
    public static int lineHeight = 11;
    /**
     * The two bitmaps come from 28-entry slices at offsets 12 and 40; the entry at 68 is left for
     * the mask character.
     */
    public static BitmapWrapper boxBitmap = PlatformHelpers.toResource(BillingUtil.decodeString(getEncodedShorts(), 12, 28, 1592));
    public static BitmapWrapper caretBitmap = PlatformHelpers.toResource(CallDispatcher.decodeString(getEncodedShorts(), 40, 28, 432));

    /**
     * Runs setup through initView, so the dialog channel, registration and lastTick are set only
     * when that guard passes.
     */
    public InputPanel() {
        initView(this);
    }

    /**
     * Each static accessor below casts its argument to InputPanel, so any other object throws
     * ClassCastException once the guard passes; when the guard fails it returns a default instead
     * of the field.
     */
    public static boolean isFocused(Object inputPanelRef) {
        if (ProxyHelper.guardLevel() >= 0) {
            return ((InputPanel) inputPanelRef).isFocusedNow();
        }

        return false;
    }

    public static void appendNumber(Object inputPanelRef, int keyCode) {
        if (UiHelpers.guardLevel() >= 0) {
            ((InputPanel) inputPanelRef).onNumberKey(keyCode);
        }
    }

    public static void initView(Object inputPanelRef) {
        if (PlatformHelpers.guardLevel() >= 0) {
            ((InputPanel) inputPanelRef).setup();
        }
    }

    public static int getLastKey(Object inputPanelRef) {
        if (Helpers.guardLevel() <= 0) {
            return ((InputPanel) inputPanelRef).lastKey;
        }

        return 0;
    }

    public static String getHintText(Object inputPanelRef) {
        if (Helpers.guardLevel() < 0) {
            return ((InputPanel) inputPanelRef).hintText;
        }

        return null;
    }

    public static void handleDigit(Object inputPanelRef, int keyCode) {
        if (CallDispatcher.guardLevel() <= 0) {
            ((InputPanel) inputPanelRef).onDigitKey(keyCode);
        }
    }

    public static String getText(Object inputPanelRef) {
        if (BillingUtil.guardLevel() > 0) {
            return ((InputPanel) inputPanelRef).text;
        }

        return null;
    }

    public static int getTextX(Object inputPanelRef) {
        if (AppHelpers.guardLevel() < 0) {
            return ((InputPanel) inputPanelRef).textX;
        }

        return 0;
    }

    /**
     * Creates the dialog channel with this panel as listener and code 1000, clears idleCount, sets
     * the caret height to 20, registers with the active root and records the start time.
     */
    private void setup() {
        frameCounter = 20;
        channel = new DialogView2(CallDispatcher.getContext(), this, 1000, null);
        idleCount = 0;
        ProxyHelper.register(Helpers.getActiveRoot(), this);
        lastTick = AppHelpers.getTimestamp();
    }

    public static int getAnimTick(Object inputPanelRef) {
        if (Bridge.guardLevel() <= 0) {
            return ((InputPanel) inputPanelRef).animTick;
        }

        return 0;
    }

    public static int getCursorIndex(Object inputPanelRef) {
        if (Bridge.guardLevel() < 0) {
            return ((InputPanel) inputPanelRef).cursorIndex;
        }

        return 0;
    }

    public static void refreshText(Object inputPanelRef) {
        if (PlatformHelpers.guardLevel() >= 0) {
            ((InputPanel) inputPanelRef).rebuildText();
        }
    }

    private boolean isFocusedNow() {
        return UiHelpers.isFocusedState(this);
    }

    public static int getFrameCounter() {
        if (UiHelpers.guardLevel() >= 0) {
            return frameCounter;
        }

        return 0;
    }

    public static int[] getThresholds() {
        if (ParcelHelpers.guardLevel() <= 0) {
            return thresholds;
        }

        return null;
    }

    public static int getTickBase() {
        if (Bridge.guardLevel() <= 0) {
            return tickBase;
        }

        return 0;
    }

    public static int getCursorTimer(Object inputPanelRef) {
        if (UiHelpers.guardLevel() > 0) {
            return ((InputPanel) inputPanelRef).cursorTimer;
        }

        return 0;
    }

    public static int getShakeTimer(Object inputPanelRef) {
        if (Bridge.guardLevel() < 0) {
            return ((InputPanel) inputPanelRef).shakeTimer;
        }

        return 0;
    }

    public static String getDisplayText(Object inputPanelRef) {
        if (GameUtils.guardLevel() > 0) {
            return ((InputPanel) inputPanelRef).displayText;
        }

        return null;
    }

    public static short[] getEncodedShorts() {
        if (CallDispatcher.guardLevel() <= 0) {
            return encodedShorts;
        }

        return null;
    }

    public static int getRepeatDelay(Object inputPanelRef) {
        if (Bridge.guardLevel() <= 0) {
            return ((InputPanel) inputPanelRef).repeatDelay;
        }

        return 0;
    }

    private void onNumberKey(int keyCode) {
    }

    private void onDigitKey(int keyCode) {
    }

    /**
     * Builds a new GameEditText on each call, sized as the panel width times the cell size by 30
     * cells, then placed at the panel's position scaled by the same cell size.
     */
    public void show() {
        ProxyHelper.onShow(this);
        redraw = true;
        GameEditText.dirtyFlag = true;
        MainActivity act = CallDispatcher.getActivity();
        int cellSz = GameUtils.getCellSize();
        editor = new GameEditText(act, ParcelHelpers.getWidth(this) * cellSz, cellSz * 30);
        int cellSz2 = GameUtils.getCellSize();
        ParcelHelpers.setEditorSize(editor, Helpers.getPosX(this) * cellSz2, cellSz2 * PlatformHelpers.getY(this));
        if (ParcelHelpers.getTypeface(this) != null) {
            GameHelper.setFontOf(GameUtils.getEditor(this), ParcelHelpers.getTypeface(this));
        }
        // Copies the input mode, the repeat delay and the typeface (when set) into the editor and
        // makes it editable and visible before it is attached.
        PlatformHelpers.setValue(GameUtils.getEditor(this), GameHelper.getInputMode(this));
        PlatformHelpers.setEditorOffset(GameUtils.getEditor(this), getRepeatDelay(this));
        GameHelper.setEditable(GameUtils.getEditor(this), true);
        AppHelpers.setVisible(GameUtils.getEditor(this), true);
        GameEditText ed = GameUtils.getEditor(this);
        ed.slot = AppHelpers.getSlot(this);
        // Attaches the editor to the activity only after its slot is set, so the view is fully
        // configured when added.
        CallDispatcher.attachView(CallDispatcher.getActivity(), 1, ed);
    }

    /**
     * Marks the panel changed and due for redraw only when the cursor is allowed in the panel's
     * rectangle; otherwise nothing changes.
     */
    public void commit() {
        if (UiHelpers.isCursorAllowed(Helpers.getPosX(this), PlatformHelpers.getY(this), ParcelHelpers.getWidth(this), ParcelHelpers.getHeight(this))) {
            GameUtils.notifyChanged(this);
            GameEditText.dirtyFlag = true;
            redraw = true;
        }
    }

    /**
     * Draws the frame from 29 by 27 pixel cells stacked in one sheet, using rows 3 to 5 when
     * focused and rows 0 to 2 otherwise. The left cap sits at x, the right cap at x+w-29, one body
     * cell at x+w-58, and (w-58)/29 body cells from x+29; for w=120 that is two cells at x+29 and
     * x+58, plus the one at x+62 covering the gap.
     */
    public void draw(DrawCanvas canvas, boolean focused, int x, int y, int w, int h,
            int textLeft, int textTop, String content, String placeholder) {
        int panelColor = 0;
        AppHelpers.setColor(canvas, panelColor);

        BitmapWrapper panelBmp = CallDispatcher.getBitmap();
        if (focused) {
            int bodyH = 27;
            int capW = 29;
            ProxyHelper.drawRegion(canvas, panelBmp, 0, 0 + 27 * 3, capW, bodyH, 0, x, y, 0);
            BitmapWrapper panelBmp2 = CallDispatcher.getBitmap();
            int capTexW = 29;
            ProxyHelper.drawRegion(canvas, panelBmp2, 0, 0 + 27 * 5, capTexW, bodyH, 0, (x + w) - capTexW, y, 0);
            BitmapWrapper panelBmp3 = CallDispatcher.getBitmap();
            ProxyHelper.drawRegion(canvas, panelBmp3, 0, 0 + 27 * 4, capW, bodyH, 0, (x + w) - (capW * 2), y, 0);
            int middleTiles = (w - (capW * 2)) / capW;
            for (int i = 0; i < middleTiles; i++) {
                BitmapWrapper panelBmp4 = CallDispatcher.getBitmap();
                ProxyHelper.drawRegion(canvas, panelBmp4, 0, 0 + 27 * 4, capW, bodyH, 0, x + capW + (i * capW), y, 0);
            }
        } else {
            int bodyH2 = 27;
            int capW2 = 29;
            ProxyHelper.drawRegion(canvas, panelBmp, 0, 0 + 27 * 0, capW2, bodyH2, 0, x, y, 0);
            BitmapWrapper panelBmp5 = CallDispatcher.getBitmap();
            int capTexW2 = 29;
            ProxyHelper.drawRegion(canvas, panelBmp5, 0, 0 + 27 * 2, capTexW2, bodyH2, 0, (x + w) - capTexW2, y, 0);
            BitmapWrapper panelBmp6 = CallDispatcher.getBitmap();
            ProxyHelper.drawRegion(canvas, panelBmp6, 0, 0 + 27 * 1, capW2, bodyH2, 0, (x + w) - (capW2 * 2), y, 0);
            int middleTiles2 = (w - (capW2 * 2)) / capW2;
            for (int i2 = 0; i2 < middleTiles2; i2++) {
                BitmapWrapper panelBmp7 = CallDispatcher.getBitmap();
                ProxyHelper.drawRegion(canvas, panelBmp7, 0, 0 + 27 * 1, capW2, bodyH2, 0, x + capW2 + (i2 * capW2), y, 0);
            }
        }

        // The inner area is inset 3 pixels on the left and 1 on the top, and is 4 pixels narrower
        // than the frame; it is filled and then clipped so the text cannot spill over the caps.
        int insetX = x + 3;
        int insetY = y + 1;
        int insetW = w - 4;
        AppHelpers.fillRect(canvas, insetX, insetY, insetW, h);
        Helpers.clipStart(canvas);
        ProxyHelper.drawRect(canvas, insetX, insetY, insetW, h);

        TextMetrics drawFont = null;
        // Non-empty content is drawn with a new font; otherwise the placeholder is drawn with the
        // focused font or the alternate one, and nothing is drawn when both are missing.
        if (content != null && !PlatformHelpers.isEmptyText(content, TextHelpers.emptyText())) {
            drawFont = Bridge.newFont();
            String drawText = content;
            TextHelpers.drawTextBox(drawFont, canvas, drawText, textLeft, textTop, 0);
        } else if (placeholder != null) {
            drawFont = focused ? GameUtils.getPaint() : UiHelpers.getAltFont();
            String drawText = placeholder;
            TextHelpers.drawTextBox(drawFont, canvas, drawText, textLeft, textTop, 0);
        }

        ParcelHelpers.endFrame(canvas);
        CallDispatcher.flushCanvas(canvas);
    }

    /**
     * Text x is textX+4+posX, and text y centres one line in the 23-pixel box: with a line height
     * of 11 it is (23-11)/2+y+2 = y+8.
     */
    public void draw(DrawCanvas canvas) {
        AppHelpers.setClip(canvas, 0, 0, Bridge.getScreenWidth(), CallDispatcher.getScreenHeight());
        boolean focused = isFocused(this);
        displayText = (GameHelper.getInputMode(this) == 2) ? getHintText(this) : getText(this);

        int boxX = Helpers.getPosX(this);
        int boxY = PlatformHelpers.getY(this);
        int boxW = ParcelHelpers.getWidth(this);
        int boxH = 23;

        CallDispatcher.drawInputBox(this, canvas, focused, boxX, boxY, boxW, boxH, getTextX(this) + 4 + boxX,
                (boxH - TextHelpers.measureLineHeight(Bridge.newFont())) / 2 + boxY + 2,
                getDisplayText(this), CallDispatcher.getPlaceholder(this));

        // The caret is clipped to the same inset as the inner area in the other draw method (which has
        // already filled it and drawn the text), with the height fixed at 21.
        Helpers.clipStart(canvas);
        ProxyHelper.drawRect(canvas, Helpers.getPosX(this) + 3, PlatformHelpers.getY(this) + 1, ParcelHelpers.getWidth(this) - 4, 21);

        AppHelpers.setColor(canvas, 0);

        // draw caret
        if (isFocused(this) && PlatformHelpers.isActive(this) && this.getShakeTimer(this) == 0 && (this.getCursorTimer(this) > 0 || getAnimTick(this) / 5 % 3 == 0)) {
            AppHelpers.setColor(canvas, -7833737); // 0xFF887777

            // The caret sits one pixel left of the end of the text before the cursor, so scrolling
            // through textX moves it with the text.
            int cursorLineX = getTextX(this) + 5 + Helpers.getPosX(this)
                    + Helpers.measureText(Bridge.newFont(), Bridge.substring(getDisplayText(this), 0, getCursorIndex(this))) - 1;
            int cursorLineH = getFrameCounter();
            // Centred with the caret height from getFrameCounter: with 20 it is (23-20)/2+y+3 =
            // y+4.
            int cursorLineY = (boxH - cursorLineH) / 2 + PlatformHelpers.getY(this) + 3;
            AppHelpers.drawBar(canvas, cursorLineX, cursorLineY, 1, cursorLineH);
        }

        ParcelHelpers.endFrame(canvas);
        CallDispatcher.flushCanvas(canvas);
        ProxyHelper.drawOverlay(canvas);

        String textValue = getText(this);
        // The hint icon shows only for a focused panel with text while animating, 13 pixels in
        // from the right edge and at y+14.
        if (textValue != null && GameHelper.getLength(textValue) > 0 && Helpers.isAnimating() && focused) {
            // draw hint icon at the right edge of the box
            int iconSz = 13;
            int iconGap = 3;
            int iconX = Helpers.getPosX(this) + ParcelHelpers.getWidth(this) - iconSz;
            int iconY = PlatformHelpers.getY(this) + 11 + iconGap;

            GameUtils.drawHint(canvas, Helpers.getHintIcon(), iconX, iconY, iconGap);
        }
    }

    public String getCurrentText() {
        return getText(this);
    }

    /**
     * Stores the value, but the delay handed to TextHelpers is always 500, whatever value is
     * given.
     */
    public void setCursorDelay(int value) {
        cursorDelay = value;
        TextHelpers.setDelay(this, 500);
    }

    public void setRepeatDelay(int value) {
        repeatDelay = value;
    }

    /**
     * Null is ignored; otherwise the text and displayText are replaced, the mask is rebuilt and
     * the cursor moves to the end.
     */
    public void setText(String value) {
        if (value != null) {
            text = value;
            displayText = value;
            refreshText(this);
            cursorIndex = GameHelper.getLength(value);
            AppHelpers.updateView(this);
        }
    }

    public boolean handleKey(int keyCode) {
        boolean consumed = false;

        // Keys 8, -8 and 204 dismiss the panel and are the only keys reported as consumed before
        // the later branches.
        if (keyCode == 8 || keyCode == -8 || keyCode == 204) {
            GameUtils.dismiss(this);
            consumed = true;
        } else {
            if (keyCode >= 65 && keyCode <= 122) { // 'A'..'z'
                letterTyped = true;
                idleCount = 0;
            }

            if (TextHelpers.isTextAllowed()) {
                // A '-' pressed again while shakeTimer is below the threshold replaces the
                // character before the cursor with '_'. This path returns false, as do the other
                // early returns below, so only paths that reach the end report the key consumed.
                if (keyCode == 45) {
                    if (keyCode == getLastKey(this) && getShakeTimer(this) < getThresholds()[GameHelper.thresholdIndex()]) {
                        StringBuilder sb = new StringBuilder();
                        CallDispatcher.appendString(sb, Bridge.substring(getText(this), 0, getCursorIndex(this) - 1));
                        UiHelpers.appendChar(sb, '_');
                        CallDispatcher.appendString(sb, Bridge.substring(getText(this), getCursorIndex(this), GameHelper.getLength(getText(this))));
                        text = Bridge.builderToString(sb);
                        displayText = text;
                        refreshText(this);
                        AppHelpers.updateView(this);
                        lastKey = -1984;
                        return consumed;
                    }
                    lastKey = 45;
                }
                // Every key from 32 up, including a first '-', goes to handleDigit here, so when
                // text is allowed the branches below see only keys under 32.
                if (keyCode >= 32) {
                    handleDigit(this, keyCode);
                    return consumed;
                }
            }

            // The mode index becomes tapCount+1 and wraps after 3: a tap count of 3 gives 4, which
            // becomes 0.
            if (keyCode == GameUtils.getSpecialKey()) {
                int spIdx = ParcelHelpers.getTapCount(this);
                this.modeIndex = spIdx + 1;
                if (this.modeIndex > 3) {
                    this.modeIndex = 0;
                }
                this.shakeTimer = 1;
                lastKey = keyCode;
            } else {
                if (keyCode == 42) {
                    keyCode = 58; // '*' -> ':'
                }
                if (keyCode == 35) {
                    keyCode = 59; // '#' -> ';'
                }
                // Digits 48 to 57, plus ':' and ';' mapped from '*' and '#', go to appendNumber in
                // modes 0, 2 and 3, and to handleDigit in mode 1, where they also open the tap
                // window; other modes drop them but still mark them consumed.
                if (keyCode >= 48 && keyCode <= 59) {
                    int mode = GameHelper.getInputMode(this);
                    if (mode == 0 || mode == 2 || mode == 3) {
                        appendNumber(this, keyCode);
                    } else if (mode == 1) {
                        handleDigit(this, keyCode);
                        this.shakeTimer = 1;
                    }
                } else {
                    // Any other key closes the pending sequence by clearing pauseTimer and
                    // lastKey.
                    this.pauseTimer = 0;
                    lastKey = -1984;
                    if (keyCode == 14 && !PlatformHelpers.isLocked(this)) { // move cursor left
                        int ci = getCursorIndex(this);
                        // At the left end the move is refused, and the key falls through to be
                        // reported as consumed.
                        if (ci > 0) {
                            this.cursorIndex = ci - 1;
                            AppHelpers.updateView(this);
                            this.cursorTimer = 10;
                            return consumed;
                        }
                    } else if (keyCode == 15 && !PlatformHelpers.isLocked(this)) { // move cursor right
                        int ci = getCursorIndex(this);
                        if (ci < GameHelper.getLength(getText(this))) {
                            this.cursorIndex = ci + 1;
                            AppHelpers.updateView(this);
                            this.cursorTimer = 10;
                            return consumed;
                        }
                    } else {
                        // Key 19 dismisses the panel but returns false, unlike the dismiss keys at
                        // the top.
                        if (keyCode == 19) {
                            GameUtils.dismiss(this);
                            return consumed;
                        }
                        lastKey = keyCode;
                    }
                }
                consumed = true;
            }
        }

        return consumed;
    }

    /**
     * Removes the character before the cursor and moves the cursor back one: "abc" with the cursor
     * at 2 becomes "ac" with the cursor at 1. displayText is left for updateDisplay to refresh.
     */
    public void deleteChar() {
        if (getCursorIndex(this) > 0 && GameHelper.getLength(getText(this)) > 0) {
            StringBuilder sb = new StringBuilder();
            CallDispatcher.appendString(sb, Bridge.substring(getText(this), 0, getCursorIndex(this) - 1));
            CallDispatcher.appendString(sb, Bridge.substring(getText(this), getCursorIndex(this), GameHelper.getLength(getText(this))));
            this.text = Bridge.builderToString(sb);
            this.cursorIndex = getCursorIndex(this) - 1;
            AppHelpers.updateView(this);
            refreshText(this);
        }
    }

    /**
     * Clears the text and puts the cursor at 0, then refreshes the view and rebuilds the mask.
     */
    public void reset() {
        this.text = TextHelpers.emptyText();
        this.cursorIndex = 0;
        AppHelpers.updateView(this);
        refreshText(this);
    }

    public void onHide() {
    }

    /** Extra lines the panel offers below its content. */
    public final java.util.Vector<String> items = new java.util.Vector<>();

    public void addItem(String text) {
        items.addElement(text);
    }

    /** The y of the panel's text line: centred in the row it was registered with (ScreenHelper.register), whatever place the panel was given. */
    public int computeY() {
        // Half the spare space in the row: a rowHeight of 30 and a height of 20 give 5.
        return (rowHeight - height) / 2;
    }

    /** Lays the panel out once its size is set: the text starts unscrolled at the left inset. */
    public void layout() {
        // Scrolling restarts at 0, and updateDisplay then scrolls it again so the cursor is in
        // view.
        textX = 0;
        updateDisplay();
    }

    public int measureWidth() {
        return width;
    }

    public int measureHeight() {
        return height;
    }

    /** Readies the panel as it is shown: visible and active, its text rebuilt for display. */
    public void onShow() {
        visible = true;
        active = true;
        refresh();
    }

    /** Rebuilds the masked text and re-places it in the box. */
    public void refresh() {
        rebuildText();
        updateDisplay();
    }

    /** Gives the panel the focus. */
    public void select() {
        focused = true;
        selected = true;
        dirty = true;
    }

    @Override
    public void onEvent(int code, Object dispatcher) {
        if (code == 1000) {
            GameUtils.dismiss(this);
        }
    }

    /**
     * Picks the masked or the plain text, then keeps the cursor on screen. If the text is scrolled
     * left and its end now falls short of width-17-cursorWidth, the text is shifted so it ends at
     * width-10-cursorWidth. A cursor at or left of 0 is put at x 40; one at or past
     * width-32-cursorWidth is put at width-28-cursorWidth. For width 120, cursorWidth 2 and 150
     * pixels of text before the cursor, textX becomes -60, so the cursor sits at 90. Positive
     * offsets are clamped to 0.
     */
    public void updateDisplay() {
        displayText = (GameHelper.getInputMode(this) == 2) ? getHintText(this) : getText(this);
        if (getTextX(this) < 0) {
            int fullW = Helpers.measureText(Bridge.newFont(), getDisplayText(this));
            if (getTextX(this) + fullW < ParcelHelpers.getWidth(this) - 4 - 13 - Helpers.getCursorWidth()) {
                textX = (ParcelHelpers.getWidth(this) - 10 - Helpers.getCursorWidth()) - Helpers.measureText(Bridge.newFont(), getDisplayText(this));
            }
        }
        if (getTextX(this) + Helpers.measureText(Bridge.newFont(), Bridge.substring(getDisplayText(this), 0, getCursorIndex(this))) <= 0) {
            textX = -Helpers.measureText(Bridge.newFont(), Bridge.substring(getDisplayText(this), 0, getCursorIndex(this))) + 40;
        } else if (getTextX(this) + Helpers.measureText(Bridge.newFont(), Bridge.substring(getDisplayText(this), 0, getCursorIndex(this))) >= ParcelHelpers.getWidth(this) - 32 - Helpers.getCursorWidth()) {
            textX = (ParcelHelpers.getWidth(this) - 20 - Helpers.getCursorWidth()) - Helpers.measureText(Bridge.newFont(), Bridge.substring(getDisplayText(this), 0, getCursorIndex(this))) - 8;
        }
        if (getTextX(this) > 0) {
            textX = 0;
        }
    }

    /**
     * Runs once per frame: advances animTick, counts down the tap window and the solid-caret
     * timer, and may commit the input.
     */
    public void tick() {
        pressed = true;
        animTick = getAnimTick(this) + 1;
        int shake = getShakeTimer(this);
        if (shake > 0) {
            shake--;
            shakeTimer = shake;
            // When the tap window closes, the pending key is cleared and the mask is rebuilt, so
            // the character left readable is hidden again; a single tap that was not the special
            // key also resets the mode index.
            if (shake == 0) {
                pauseTimer = 0;
                if (ParcelHelpers.getTapCount(this) == 1 && getLastKey(this) != GameUtils.getSpecialKey()) {
                    modeIndex = 0;
                }
                lastKey = -1984;
                refreshText(this);
            }
        }
        int ctimer = getCursorTimer(this);
        if (ctimer > 0) {
            ctimer--;
            cursorTimer = ctimer;
        }
        // While blinking and touch are both on, redraw is cleared and the input is committed at
        // most once per tick origin, and only when the cursor is allowed in the panel's rectangle.
        if (GameUtils.isBlinkOn() && ParcelHelpers.isTouchActive()) {
            redraw = false;
            if (getTickBase() != Helpers.getTickOrigin() && UiHelpers.isCursorAllowed(Helpers.getPosX(this), PlatformHelpers.getY(this), ParcelHelpers.getWidth(this), ParcelHelpers.getHeight(this))) {
                ParcelHelpers.commitInput(this);
                tickBase = Helpers.getTickOrigin();
            }
        }
    }

    // In input mode 2 the text is masked; while shakeTimer runs, the character before the cursor stays readable.
    private void rebuildText() {
        if (GameHelper.getInputMode(this) == 2) {
            hintText = TextHelpers.emptyText();
            // Appends one mask character, taken from offset 68 of encodedShorts, for each
            // character of text, so hintText is as long as text.
            for (int i = 0; i < GameHelper.getLength(getText(this)); i++) {
                StringBuilder sb = new StringBuilder();
                CallDispatcher.appendString(sb, getHintText(this));
                CallDispatcher.appendString(sb, CallDispatcher.decodeString(getEncodedShorts(), 68, 1, 1595));
                hintText = Bridge.builderToString(sb);
            }
            // For text "abc" with the cursor at 3, the result is the first two mask characters,
            // then 'c', then the empty tail after index 3.
            if (getShakeTimer(this) > 0 && getCursorIndex(this) > 0) {
                StringBuilder sb = new StringBuilder();
                CallDispatcher.appendString(sb, Bridge.substring(getHintText(this), 0, getCursorIndex(this) - 1));
                UiHelpers.appendChar(sb, CallDispatcher.charAt(getText(this), getCursorIndex(this) - 1));
                String masked = getHintText(this);
                CallDispatcher.appendString(
                        sb,
                        Bridge.substring(
                                masked,
                                getCursorIndex(this),
                                GameHelper.getLength(masked)));
                hintText = Bridge.builderToString(sb);
            }
        }
    }

    /** Whether a key press may change the text: only while the panel is enabled, editable and unlocked. */
    public boolean accepts(int keyCode) {
        // Because -1984 is the no-key value, it is never accepted, even when the panel is enabled,
        // editable and unlocked.
        return enabled && editable && !locked && keyCode != -1984;
    }
}
