/*
 * Runs a card-draw screen. Layouts first circle a ring. The player picks some of them, and each
 * pick drops onto a landing row. The unpicked ones fly away, and the picked ones are then revealed
 * with the codes passed to setShortData. start seeds the layouts and every counter, and update
 * then advances the state byte from 0 to 5, one step of motion per tick. handlePendingInput routes
 * touches and keys into selectCard and onButton, and draw paints the layouts, sprites, HUD,
 * buttons and result panel from the same fields. The layouts array stays null until start runs,
 * and update and draw swallow any exception, so a tick taken before start does nothing. Almost
 * every field read goes through a static accessor that returns the field only when its helper
 * check passes.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.DisplayHelpers;

/**
 * Screen where a row of layouts is dealt, picked and revealed.
 * It drives their animations and state machine, reads touch and key input,
 * and draws the layouts, the HUD and the two buttons.
 */
public class GameScreen2 extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static BitmapWrapper gridIcon;
    public static GameDialog dialog = new GameDialog();
    public static BitmapWrapper iconB;
    /** Icon drawn at the left of the HUD strip and the info panel, before iconB. */
    public static BitmapWrapper iconA;
    /** Size of the slot set up at start, in cells (ww wide, hh high), and the frame its animation shows. */
    public int ww;
    public int hh;
    public int animFrame;
    /** Whether the draw takes touches (Helpers.canPlay): the device has a touch screen. */
    public static boolean playable = true;
    /** The highlight drawn over the pressed button (an image: no file is named for it, so none shows). */
    public static BitmapWrapper selectedIcon;
    /** Sound played for each effect slot (CallDispatcher.playSound); slot i plays sound i until a table is given. */
    public static byte[] soundBytes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    public static boolean touching;
    /** The saved mode that marks a demo run; -1 while no mode is one. */
    public static int DEMO_MODE = -1;
    /**
     * Read only through getLookupTable. Its 55 entries are sliced by position (offsets 0, 10, 20,
     * 30, 41, 52, 53 and 54) in the constructor, selectCard and draw, so inserting or removing an
     * entry shifts every later slice.
     */
    private static final short[] lookupTable = {1909, 1855, 1909, 1855, 1797, 1899, 1908, 1834, 1844, 1853, 2750, 2804, 2750, 2804, 2766, 2721, 2751, 2785, 2815, 2806, 347, 273, 347, 273, 299, 326, 346, 260, 282, 275, 2515, 2457, 2515, 2450, 2441, 2440, 2510, 2514, 2444, 2450, 2459, 1763, 1705, 1763, 1698, 1721, 1720, 1791, 1762, 1724, 1698, 1707, 1970, 3013, 2332};
    /**
     * Ring radius, from init: baseSize / 3 + 10, capped at 50. For example, a baseSize of 90 gives
     * 40, and 240 gives 90, which the cap cuts to 50.
     */
    int maxCount;
    /** The player's balance as the server gave it with the deal; picks past the free ones need it (flag 0). */
    public int balance;
    /** Where the player's figure stands while the draw runs (ProxyHelper.setupSlot); cards land just above it. */
    public int slotX;
    public int slotY;
    /** Set while a draw waits for the server's answer. */
    public boolean busy;
    /**
     * Angle of the next ring entry to compute. computeRing adds angleStep once per entry, so
     * starting from 0 with a step of 2, entry j gets angle 2j and the last of the 175 entries gets
     * 348.
     */
    int angle;
    int angleStep;
    /**
     * Count of ring points. Each layout's ringIndex wraps to 0 when it reaches this value, and
     * init sizes rx, ry, px and py to the same 175.
     */
    int capacity;
    /**
     * Frame index that draw passes to both sprites. It is always read from table12 at column.
     */
    int targetValue;
    /**
     * Layout most recently accepted by selectCard; start resets it to -1.
     */
    int pendingIndex;
    /**
     * Button last pressed (0 or 1); draw puts the highlight over it. It is -1 from start until a
     * button is pressed.
     */
    int selectedIndex;
    /**
     * Number of landed picks that count as free. findCodeIndex refreshes it every tick,
     * countActive caps its count at it, and the HUD prints it.
     */
    int codeIndex;
    /**
     * Per-pick amount, taken from start's startY argument. selectCard requires the funds to cover
     * elapsed plus this value for every pick past the free ones.
     */
    int startValue;
    /**
     * Amount owed for the paid picks already landed, recomputed at the top of every update as
     * startValue times countSelectable.
     */
    int elapsed;
    /**
     * Slide step for the result panel. It grows by 1 each tick in state 5, so the panel
     * accelerates.
     */
    int choice;
    /**
     * Centre of the ring that computeRing lays out; both values are set in init.
     */
    int centerX;
    int centerY;
    /**
     * Set once the closing dialog of state 2 has been shown, so that dialog opens only once per
     * draw.
     */
    boolean finished;
    /**
     * Ring tables with one entry per ring index: rx and ry hold the offset magnitudes, and px and
     * py hold the screen points that update copies into each circling layout.
     */
    int[] rx;
    int[] ry;
    int[] px;
    int[] py;
    /**
     * Codes handed in by setShortData. State 3 writes them onto the landed layouts in order, and
     * draw lays them out in the result panel.
     */
    short[] shortData;
    /**
     * Time at which the circling phase ends, set 1 to 2 seconds after start. Until then update
     * only moves the layouts along the ring.
     */
    long nextTick;
    /**
     * Earliest time the state-2 dialog may open, set 2 to 3 seconds after button 0 starts the
     * fly-away.
     */
    long deadline;
    /**
     * True from the end of the fly-away animation until the reveal in state 3 finishes; draw shows
     * the two sprites only while it holds.
     */
    boolean pending;
    boolean dirty;
    short code;
    LayoutConfig[] layouts;
    /**
     * Chooses the currency: 0 makes selectCard read the balance and the info panel use the first
     * icon set, and any other value reads credits.
     */
    byte flag;
    /**
     * Y of the landing row, taken from the figure's base y minus 10 in start. selectCard sets each
     * pick's targetY from it.
     */
    int ticksLeft;
    /**
     * Phase of the draw, 0 to 5. start sets 0, update advances 0→1, 2→3 never, 3→4 and 4→5,
     * onButton sets 2, and setShortData sets 3.
     */
    byte state;
    /**
     * Position in table19 during the fly-away; it clamps at the last entry.
     */
    int cursor;
    /**
     * Position in table12, whose entry becomes targetValue. It cycles through 0–5 in state 2 and
     * climbs through 6–11 in state 3.
     */
    int column;
    /**
     * Frames for the figure's animFrame in state 2: twenty 19s, then a final 20 that holds once
     * cursor clamps.
     */
    byte[] table19;
    /**
     * Sprite frames by column. Columns 0–2 give frame 0 and 3–5 give frame 1, looped during the
     * fly-away; 6–8 give 2 and 9–11 give 3 during the reveal.
     */
    byte[] table12;
    public static GameScreen2 instance;
    static Sprite4 spriteA;
    static Sprite4 spriteB;
    static Sprite4 spriteC;
    static BitmapWrapper bitmapA;
    static BitmapWrapper bitmapB;
    /**
     * Values passed to Helpers.drawGrid for the result panel. offset is its moving coordinate,
     * starting at minus margin (-40) and sliding up to baseSize / 3 in state 5.
     */
    int panelHeight;
    int startX;
    static int baseX;
    static int[] anchors;
    int margin;
    int offset;

    /**
     * Counts the landed (done) layouts and subtracts the free ones from countActive, flooring the
     * result at 0. For example, with 3 landed and codeIndex 1, countActive is 1, so this returns 2
     * paid picks.
     */
    private byte countSelectable() {
        byte count = 0;
        for (int i = 0; i < layoutsOf(this).length; i++) {
            if (ScreenUtils.isDone(layoutsOf(this)[i])) {
                count = (byte) (count + 1);
            }
        }
        byte result = (byte) (count - callCountActive(this));
        return result > 0 ? result : (byte) 0;
    }

    /**
     * Counts the landed layouts, capped at codeIndex. For example, 3 landed with codeIndex 1 gives
     * 1, and 0 landed gives 0 whatever codeIndex is.
     */
    private byte countActive() {
        int count = 0;
        for (int i = 0; i < layoutsOf(this).length; i++) {
            if (ScreenUtils.isDone(layoutsOf(this)[i])) {
                count = (byte) (count + 1);
            }
        }
        int i = codeIndexOf(this);
        if (count > i) {
            count = (byte) i;
        }
        return (byte) count;
    }

    /**
     * Returns whatever DisplayHelpers.currentScreen() gives; only when that is null does it first
     * store a new screen in the static instance field.
     */
    public static GameScreen2 getInstance() {
        if (DisplayHelpers.currentScreen() == null) {
            instance = new GameScreen2();
        }
        return DisplayHelpers.currentScreen();
    }

    /**
     * Sets up the input tables, the two button positions and the sprite art. The anchors and
     * sprite fields are static, so each new screen overwrites them for every instance.
     */
    public GameScreen2() {
        state = 0;
        cursor = 0;
        column = 0;
        table19 = new byte[]{19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 20};
        table12 = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        anchors = new int[2];
        anchors[0] = 16;
        // Used as the buttons' second coordinate: handleTaps and draw both pass it after the
        // anchor x.
        baseX = CallDispatcher.seedA() -41;
        // Right button sits 40 pixels in from the screen's right edge; the left one sits 16 in
        // from the left.
        getAnchors()[1] = Bridge.screenWidth() - 40;
        // Each sprite and bitmap is wrapped from its own slice of lookupTable. The two numbers
        // after a Sprite4's image are its frame size: 30x30, 68x65 and 66x70.
        spriteA = new Sprite4(PlatformHelpers.wrapBitmap(Helpers.decodeFrames(getLookupTable(), 0, 10, 1882)), 30, 30);
        spriteB = new Sprite4(PlatformHelpers.wrapBitmap(AppHelpers.decodeRows(getLookupTable(), 10, 10, 2705)), 68, 65);
        spriteC = new Sprite4(PlatformHelpers.wrapBitmap(GameUtils.pick(getLookupTable(), 20, 10, 372)), 66, 70);
        bitmapA = PlatformHelpers.wrapBitmap(Helpers.decodeFrames(getLookupTable(), 30, 11, 2556));
        bitmapB = PlatformHelpers.wrapBitmap(DisplayHelpers.sizeOf(getLookupTable(), 41, 11, 1740));
        panelHeight = 230;
        // 115 is half of the 230 set just above.
        startX = ProxyHelper.baseHeight() -115;
        margin = 40;
        // Starts the result panel at minus margin, matching what start sets.
        offset = -40;
    }

    /**
     * Hit-tests the touch point. In state 1, each layout gets a 30x30 box starting 20 left and 10
     * above its position, shifted by the scroll offsets, and a hit calls selectCard. Then each
     * button gets a 36x36 box at its anchor. Overlapping layout boxes each receive the tap.
     */
    private void handleTaps() {
        if (stateOf(this) == 1 && ParcelHelpers.isTouching()) {
            for (int i = 0; i < layoutsOf(this).length; i++) {
                LayoutConfig layout = layoutsOf(this)[i];
                if (ScreenUtils.contains(DisplayHelpers.xOf(layout) - 20 - GameHelper.getOffsetX(), CallDispatcher.yOf(layout) - 10 - ProxyHelper.getOffsetY(), 30, 30)) {
                    if (ParcelHelpers.isTouching()) {
                        if (GameUtils.isActive()) {
                            callSelectCard(this, i);
                        }
                    }
                }
            }
        }
        if (ParcelHelpers.isTouching()) {
            for (int i = 0; i < getAnchors().length; i++) {
                if (ScreenUtils.contains(getAnchors()[i], getBaseX(), 36, 36) && ParcelHelpers.isTouching() && GameUtils.isActive()) {
                    callOnButton(this, i);
                }
            }
        }
    }

    /**
     * Accepts a pick unless the layout has already landed. Picks within the free count go through.
     * Past it, the funds must cover elapsed plus startValue, that is every landed paid pick plus
     * this one: with startValue 100 and two paid picks landed, elapsed is 200 and at least 300 is
     * needed.
     */
    private void selectCard(int layoutId) {
        if (ScreenUtils.isDone(layoutsOf(this)[layoutId])) {
            return;
        } else {
            ScreenUtils.setTarget(GameHelper.touchSlot());
            long i;
            if (flagOf(this) == 0) {
                i = ParcelHelpers.balanceOf(GameHelper.instance());
            } else {
                i = CallDispatcher.creditsOf(GameHelper.instance());
            }
            if (callCountActive(this) >= codeIndexOf(this)) {
                // On a shortfall the message is built from two labels, one lookup slice and a
                // currency label that depends on flag, and the method returns before targetY is
                // set, so the layout keeps circling.
                if (i < (elapsedOf(this) + startValueOf(this))) {
                    StringBuilder builder = new StringBuilder();
                    CallDispatcher.appendTo(builder, GameUtils.labelA());
                    CallDispatcher.appendTo(builder, GameHelper.textOf(getLookupTable(), 52, 1, 1938));
                    if (flagOf(this) == 0) {
                        CallDispatcher.appendTo(builder, ScreenUtils.labelB());
                    } else {
                        CallDispatcher.appendTo(builder, ProxyHelper.labelC());
                    }
                    String message_string = Bridge.buildString(builder);
                    GameHelper.showText(ProxyHelper.labelD(), message_string, 0);
                    return;
                }
            }
            // Setting targetY is what makes update drop the layout; it is marked done only when it
            // lands. The ±3 jitter keeps the picks from landing on exactly the same row.
            pendingIndex = layoutId;
            layoutsOf(this)[layoutId].targetY = ticksLeftOf(this) + PlatformHelpers.randomRange(-3, 3);
        }
    }

    /**
     * Handles both buttons. Button 0 before state 2 starts the fly-away only if at least one pick
     * has landed. From state 2 on, it opens the result dialog once the panel offset has reached
     * baseSize / 3 exactly, which the clamp in state 5 guarantees. Button 1 clears the core
     * state's busy flag.
     */
    private void onButton(int buttonId) {
        selectedIndex = buttonId;
        if (buttonId == 0) {
            if (stateOf(this) >= 2) {
                if (offsetOf(this) == ProxyHelper.baseSize() / 3) {
                    Helpers.showDialog(Helpers.dialog(), flagOf(this), (byte)0);
                }
            } else {
                if (callCountActive(this) + callCountSelectable(this) > 0) {
                    state = 2;
                    AppHelpers.playCue(GameHelper.touchSlot());
                    CallDispatcher.playSound(GameHelper.instance(), PlatformHelpers.bytesOf()[13], 0);
                    // Makes the state-2 dialog wait at least 2 to 3 seconds after the press, even
                    // once the fly-away animation has finished.
                    deadline = DisplayHelpers.now() + PlatformHelpers.randomRange(2000, 3000);
                }
            }
        } else {
            Helpers.getCoreState().busy = false;
            ScreenUtils.clearBusy(Helpers.getCoreState());
        }
    }

    /**
     * Fills the ring tables. Each entry takes the magnitudes rx and ry from maxCount times a
     * helper value over 1024 at the current angle, then places the point around the centre by
     * quadrant.
     */
    private void computeRing() {
        // Skipped only in reduced drawing: Bridge.isReady is the main menu's ready flag, on for the whole session.
        if (!Bridge.isLite()) {
            for (int j = 0; j < ryOf(this).length; j++) {
                ryOf(this)[j] = GameUtils.toInt(getMaxCount(this) * Helpers.scaled(angleOf(this)) / 1024);
                rxOf(this)[j] = GameUtils.toInt(getMaxCount(this) * AppHelpers.sinScale(angleOf(this)) / 1024);
                int i = angleOf(this);
                // Below 90 the point goes right of and above the centre; from 90 to 180, left and
                // above; from 180 to 270, left and below; otherwise, right and below.
                if (i < 90) {
                    pxOf(this)[j] = centerXOf(this) + rxOf(this)[j];
                    pyOf(this)[j] = centerYOf(this) - ryOf(this)[j];
                } else {
                    if (i >= 90 && i < 180) {
                        pxOf(this)[j] = centerXOf(this) - rxOf(this)[j];
                        pyOf(this)[j] = centerYOf(this) - ryOf(this)[j];
                    } else {
                        if (i >= 180 && i < 270) {
                            pxOf(this)[j] = centerXOf(this) - rxOf(this)[j];
                            pyOf(this)[j] = centerYOf(this) + ryOf(this)[j];
                        } else {
                            pxOf(this)[j] = centerXOf(this) + rxOf(this)[j];
                            pyOf(this)[j] = centerYOf(this) + ryOf(this)[j];
                        }
                    }
                }
                angle = i + getAngleStep(this);
            }
        }
    }

    /**
     * Looks through the GameHelper instance's slots for the first non-null one whose id maps
     * through Helpers.findCode to this screen's code, and takes that slot's index. If none
     * matches, codeIndex keeps its earlier value (0 after start).
     */
    private void findCodeIndex() {
        for (int i = 0; i < ProxyHelper.getSlots(GameHelper.instance()).length; i++) {
            if (ProxyHelper.getSlots(GameHelper.instance())[i] != null) {
                if (Helpers.findCode(AppHelpers.idOf(ProxyHelper.getSlots(GameHelper.instance())[i])) == codeOf(this)) {
                    codeIndex = Bridge.indexOf(ProxyHelper.getSlots(GameHelper.instance())[i]);
                    break;
                }
            }
        }
    }


    /** The code of the item registered under id, -1 when none is. */
    public static int codeFor(int id) {
        // The id is narrowed to a short before the lookup, so ids outside the short range wrap
        // around.
        ItemInfo info = ItemRegistry.find((short) id);
        return info == null ? -1 : info.code;
    }

    /**
     * The icon of a code, centred on (x, y) for anchor 3, else from its top left: the item icons have no art
     * here, so a plain card carries the code's number.
     */
    public static void drawCode(DrawCanvas canvas, int code, int x, int y, int anchor) {
        // With anchor 3 and (100, 50), the card covers x 89 to 111 and y 36 to 64; any other
        // anchor draws it from (100, 50) down and to the right.
        int left = anchor == 3 ? x - 11 : x;
        int top = anchor == 3 ? y - 14 : y;
        canvas.setColor(0xF0E6C8);
        canvas.fillRect(left, top, 22, 28);
        TextMetrics.normal.drawColored(canvas, String.valueOf(code), left + 11, top + 7, 2, 0xFF202020);
    }

    /** The HUD's second figure: how many landed layouts can still be selected. */
    public String formatB() {
        return String.valueOf(countSelectable());
    }

    /**
     * Sizes the ring and computes all 175 points. start calls it after placing the figure and
     * before creating the layouts, because update reads px and py for every layout from the first
     * tick.
     */
    public void init() {
        maxCount = ProxyHelper.baseSize() / 3 + 10;
        if (maxCount > 50) {
            maxCount = 50;
        }
        // The ring turns about the screen's centre, as the result panel is centred.
        centerX = ProxyHelper.baseHeight();
        TableLoader.halfWidth = AppHelpers.widthOf() / 2;
        // The ring centre sits 30 below a third of baseSize, measured from the vertical scroll
        // offset.
        centerY = ProxyHelper.getOffsetY() + ProxyHelper.baseSize() / 3 + 30;
        capacity = 175;
        angle = 0;
        angleStep = 2;
        rx = new int[175];
        ry = new int[175];
        px = new int[175];
        py = new int[175];
        callComputeRing(this);
    }

    /**
     * The static accessors from here on all share one pattern: they cast self to GameScreen2 and
     * return the field only when their helper check passes, otherwise 0, null or false, and the
     * call versions simply skip the call. A non-GameScreen2 self throws ClassCastException.
     */
    public static int codeIndexOf(Object self) {
        return Helpers.check() < 0 ? ((GameScreen2) self).codeIndex : 0;
    }

    public static int getMaxCount(Object self) {
        return CallDispatcher.check() < 0 ? ((GameScreen2) self).maxCount : 0;
    }

    public static byte[] table19Of(Object self) {
        return Helpers.check() <= 0 ? ((GameScreen2) self).table19 : null;
    }

    public static void callInit(Object self) {
        if (Bridge.check() <= 0) {
            ((GameScreen2) self).init();
        }
    }

    public static void callOnButton(Object self, int buttonId) {
        if (GameHelper.check() < 0) {
            ((GameScreen2) self).onButton(buttonId);
        }
    }

    public static int columnOf(Object self) {
        return GameHelper.check() < 0 ? ((GameScreen2) self).column : 0;
    }

    public static int[] pxOf(Object self) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((GameScreen2) self).px : null;
    }

    public static Sprite4 getSpriteA() {
        return ScreenUtils.check() >= 0 ? spriteA : null;
    }

    public static short[] getLookupTable() {
        return ParcelHelpers.check() < 0 ? lookupTable : null;
    }

    /**
     * Supplies the revealed codes and jumps straight to state 3, whatever the current state. data
     * needs at least one entry per landed, unhidden layout, because state 3 reads it by position.
     */
    public void setShortData(short[] data) {
        this.state = 3;
        this.shortData = data;
    }

    /**
     * Events are ignored by this screen.
     */
    @Override
    public void onEvent(int type, Object source) {
    }

    public static BitmapWrapper getBitmapA() {
        return GameUtils.check() >= 0 ? bitmapA : null;
    }

    public static int[] ryOf(Object self) {
        return ProxyHelper.check() >= 0 ? ((GameScreen2) self).ry : null;
    }

    public static byte stateOf(Object self) {
        return Bridge.check() < 0 ? ((GameScreen2) self).state : (byte) 0;
    }

    public static int startXOf(Object self) {
        return PlatformHelpers.check() > 0 ? ((GameScreen2) self).startX : 0;
    }

    public static LayoutConfig[] layoutsOf(Object self) {
        return GameHelper.check() < 0 ? ((GameScreen2) self).layouts : null;
    }

    public static long nextTickOf(Object self) {
        return ParcelHelpers.check() < 0 ? ((GameScreen2) self).nextTick : 0L;
    }

    public static short codeOf(Object self) {
        return AppHelpers.check() <= 0 ? ((GameScreen2) self).code : (short) 0;
    }

    public static byte callCountSelectable(Object self) {
        return ParcelHelpers.check() <= 0 ? ((GameScreen2) self).countSelectable() : (byte) 0;
    }

    public static int angleOf(Object self) {
        return Bridge.check() <= 0 ? ((GameScreen2) self).angle : 0;
    }

    public static Sprite4 getSpriteB() {
        return Helpers.check() < 0 ? spriteB : null;
    }

    public static int choiceOf(Object self) {
        return Bridge.check() <= 0 ? ((GameScreen2) self).choice : 0;
    }

    public static int[] getAnchors() {
        return ParcelHelpers.check() < 0 ? anchors : null;
    }

    public static boolean finishedOf(Object self) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((GameScreen2) self).finished : false;
    }

    public static int targetOf(Object self) {
        return GameUtils.check() >= 0 ? ((GameScreen2) self).targetValue : 0;
    }

    public static int getBaseX() {
        return Bridge.check() < 0 ? baseX : 0;
    }

    public static int getCapacity(Object self) {
        return PlatformHelpers.check() >= 0 ? ((GameScreen2) self).capacity : 0;
    }

    public static int elapsedOf(Object self) {
        return Bridge.check() <= 0 ? ((GameScreen2) self).elapsed : 0;
    }

    public static int startValueOf(Object self) {
        return Bridge.check() < 0 ? ((GameScreen2) self).startValue : 0;
    }

    public static int cursorOf(Object self) {
        return AppHelpers.check() < 0 ? ((GameScreen2) self).cursor : 0;
    }

    public static void callSelectCard(Object self, int layoutId) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((GameScreen2) self).selectCard(layoutId);
        }
    }

    public static int offsetOf(Object self) {
        return ScreenUtils.check() > 0 ? ((GameScreen2) self).offset : 0;
    }

    public static boolean dirtyOf(Object self) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((GameScreen2) self).dirty : false;
    }

    public static boolean pendingOf(Object self) {
        return ParcelHelpers.check() <= 0 ? ((GameScreen2) self).pending : false;
    }

    public static int marginOf(Object self) {
        return CallDispatcher.check() <= 0 ? ((GameScreen2) self).margin : 0;
    }

    public static int[] rxOf(Object self) {
        return CallDispatcher.check() <= 0 ? ((GameScreen2) self).rx : null;
    }

    public static int[] pyOf(Object self) {
        return GameHelper.check() <= 0 ? ((GameScreen2) self).py : null;
    }

    public static void callHandleTaps(Object self) {
        if (ParcelHelpers.check() <= 0) {
            ((GameScreen2) self).handleTaps();
        }
    }

    public static byte[] table12Of(Object self) {
        return GameUtils.check() >= 0 ? ((GameScreen2) self).table12 : null;
    }

    public static BitmapWrapper getBitmapB() {
        return GameUtils.check() >= 0 ? bitmapB : null;
    }

    public static long deadlineOf(Object self) {
        return PlatformHelpers.check() > 0 ? ((GameScreen2) self).deadline : 0L;
    }

    public static int selectedIndexOf(Object self) {
        return AppHelpers.check() < 0 ? ((GameScreen2) self).selectedIndex : 0;
    }

    public static void callFindCodeIndex(Object self) {
        if (Bridge.check() <= 0) {
            ((GameScreen2) self).findCodeIndex();
        }
    }

    public static int ticksLeftOf(Object self) {
        return PlatformHelpers.check() >= 0 ? ((GameScreen2) self).ticksLeft : 0;
    }

    public static byte flagOf(Object self) {
        return Bridge.check() < 0 ? ((GameScreen2) self).flag : (byte) 0;
    }

    public static int getAngleStep(Object self) {
        return Bridge.check() < 0 ? ((GameScreen2) self).angleStep : 0;
    }

    public static int centerYOf(Object self) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((GameScreen2) self).centerY : 0;
    }

    public static byte callCountActive(Object self) {
        return CallDispatcher.check() <= 0 ? ((GameScreen2) self).countActive() : (byte) 0;
    }

    public static int panelHeightOf(Object self) {
        return AppHelpers.check() <= 0 ? ((GameScreen2) self).panelHeight : 0;
    }

    public static short[] shortDataOf(Object self) {
        return Bridge.check() < 0 ? ((GameScreen2) self).shortData : null;
    }

    public static int centerXOf(Object self) {
        return ProxyHelper.check() > 0 ? ((GameScreen2) self).centerX : 0;
    }

    public static void callComputeRing(Object self) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((GameScreen2) self).computeRing();
        }
    }

	/**
	 * Starts a new draw. A null or empty dataArray leaves everything as it was. Each entry becomes
	 * a layout whose code is the entry. Layouts start 25 ring entries apart, and an index past 174
	 * wraps to 0 on the first tick. Each layout gets targetY -999, marking it unpicked, plus a
	 * random horizontal speed and direction for the fly-away.
	 */
	public void start(short[] dataArray, byte speed, int startY, short code) {
        if (dataArray != null && dataArray.length > 0) {
            // The figure is placed first: the cards' landing row is read from where it stands.
            ProxyHelper.setupSlot(GameHelper.instance(), 470, 408, 1);
            ticksLeft = DisplayHelpers.baseYOf(GameHelper.instance()) - 10;
            callInit(this);
            layouts = new LayoutConfig[dataArray.length];
            for (int i = 0; i < layoutsOf(this).length; i++) {
                layoutsOf(this)[i] = new LayoutConfig();
                LayoutConfig layout = layoutsOf(this)[i];
                layout.code = (short) dataArray[i];
                layout.ringIndex = 25 * i;
                layout.targetY = -999;
                layout.vx =  PlatformHelpers.randomRange(2, 5);
                layoutsOf(this)[i].direction =  PlatformHelpers.randomRange(-1, 2);
                Helpers.addLayout(layoutsOf(this)[i]);
            }
            dirty = false;
            pending = false;
            finished = false;
            // The layouts circle for 1 to 2 seconds before picks are taken.
            nextTick = DisplayHelpers.now() +  PlatformHelpers.randomRange(1000, 2000);
            state = 0;
            pendingIndex = -1;
            selectedIndex = -1;
            // speed becomes flag (the currency choice), and startY becomes the per-pick amount.
            flag = speed;
            startValue = startY;
            elapsed = 0;
            GameHelper.instance().ww = 2;
            GameHelper.instance().hh = 1;
            choice = 0;
            column = 0;
            targetValue = 0;
            cursor = 0;
            // Hides the result panel at minus margin; state 5 slides it in from there.
            offset = - marginOf(this);
            this.code = (short) code;
            codeIndex = 0;
            // Resolves the free-pick count now so that the first picks are priced correctly before
            // update refreshes it.
            callFindCodeIndex(this);
            CallDispatcher.reset(this);

            GameHelper.commit(GameHelper.touchSlot());
        }
	}

    @Override
	public void handlePendingInput() {
		if (CallDispatcher.isOff()) {
			return;
		}
        if ((Helpers.canPlay() && !Helpers.isDemoMode(Bridge.modeA())) && !ScreenUtils.isPaused(CallDispatcher.modeB())) {
            callHandleTaps(this);
        }
        for (int keyCode = 1; keyCode < 8; keyCode++) {
            boolean[] keyStates = GameHelper.getKeyStates();
            if (keyStates[keyCode]) {
                // Clearing the entry in the shared key array consumes the press, even when the key
                // maps past the last layout, so a held key does not pick again next tick.
                keyStates[keyCode] = false;
                if (keyCode - 1 < layoutsOf(this).length) {
                    callSelectCard(this, keyCode - 1);
                }
            }
        }
        boolean[] keyStates2 = GameHelper.getKeyStates();
        if (keyStates2[12]) {
            keyStates2[12] = false;
            callOnButton(this, 0);
        }
        boolean[] keyStates3 = GameHelper.getKeyStates();
        if (keyStates3[13]) {
            keyStates3[13] = false;
            callOnButton(this, 1);
        }
		GameUtils.flush();
	}

    @Override
	public void update() {
		try {
            // Refreshed first so that selectCard and the info panel see the cost of the picks that
            // have landed so far.
            elapsed = startValueOf(this) * callCountSelectable(this);
            callFindCodeIndex(this);
            GameHelper.updateSession(Helpers.getCoreState());
            if (nextTickOf(this) - DisplayHelpers.now() > 0L) {
                // Before the deal: move every layout along the ring
                for (int i = 0; i < layoutsOf(this).length; i++) {
                    LayoutConfig layout = layoutsOf(this)[i];
                    // Each tick moves a layout 2 ring entries, 4 angle units, around the ring.
                    layout.ringIndex = DisplayHelpers.ringIndexOf(layout) + 2;
                    if (layout.ringIndex >= getCapacity(this)) {
                        layout.ringIndex = 0;
                    }
                    int ringIdx = DisplayHelpers.ringIndexOf(layout);
                    layout.x = pxOf(this)[ringIdx];
                    layout.y = pyOf(this)[ringIdx];
                }
                // While circling, no pick can land and no later state runs.
                return;
            }

            // State 1: picked layouts drop onto their target row
            if (stateOf(this) == 0) {
                state = 1;
            }
            if (stateOf(this) == 1) {
                for (int i = 0; i < layoutsOf(this).length; i++) {
                    LayoutConfig layout = layoutsOf(this)[i];
                    int targetY = PlatformHelpers.targetYOf(layout);
                    if (targetY == -999 || ScreenUtils.isDone(layout)) {
                        continue;
                    }
                    // Below its target, a layout falls: a negative speed is reset to 0, the step
                    // grows by 1 each tick, and the last step is clamped onto targetY. From y 100
                    // to 130 it takes 100, 101, 103, 106, 110, 115, 121, 128, then clamps at 130.
                    // Above its target it accelerates the other way.
                    int currentY = CallDispatcher.yOf(layout);
                    if (currentY < targetY) {
                        if (Helpers.deltaOf(layout) < 0) {
                            layout.vy = 0;
                        }
                        int d = Helpers.deltaOf(layout);
                        if (currentY + d > targetY) {
                            layout.y = targetY;
                        } else {
                            layout.y = currentY + d;
                        }
                        layout.vy = d+1;
                    } else {
                        if (Helpers.deltaOf(layout) > 0) {
                            layout.vy = 0;
                        }
                        int delta = Helpers.deltaOf(layout);
                        layout.y = currentY + delta;
                        layout.vy = delta - 1;
                    }
                    // Only an exact hit lands a layout; the clamp from below guarantees one.
                    // Landing spawns an effect 5 left of and 25 below the layout, plays a sound,
                    // and marks the layout done.
                    if (CallDispatcher.yOf(layout) == targetY) {
                        LayoutConfig landed = layoutsOf(this)[i];
                        ScreenUtils.addActor(new Actor(19, DisplayHelpers.xOf(landed) - 5, CallDispatcher.yOf(landed) + 25, 2, 1, -1));
                        GameUtils.playFx(GameHelper.touchSlot());
                        layoutsOf(this)[i].done = true;
                        if (!dirtyOf(this)) {
                            dirty = true;
                        }
                    }
                }
            }
            // State 2: layouts that were not picked fly away
            if (stateOf(this) == 2) {
                for (int i = 0; i < layoutsOf(this).length; i++) {
                    LayoutConfig layout = layoutsOf(this)[i];
                    if (ScreenUtils.isDone(layout)) {
                        continue;
                    }
                    // An unpicked layout keeps rising while y is above -10, its upward speed
                    // growing by 1 and its sideways speed shrinking by 3 each tick.
                    int currentY = CallDispatcher.yOf(layout);
                    if (currentY > -10) {
                        if (Helpers.deltaOf(layout) > 0) {
                            layout.vy = 0;
                        }
                        int d = Helpers.deltaOf(layout);
                        layout.y = currentY + d;
                        layout.vy = d - 1;
                        int currentX = DisplayHelpers.xOf(layout);
                        int vx = GameHelper.deltaOf2(layout);
                        layout.x = currentX + GameUtils.directionOf(layout) * vx;
                        layout.vx = vx - 3;
                    }
                    if (CallDispatcher.yOf(layout) == -10) {
                        layout.visible = false;
                    }
                }
                // After the 21 ticks of table19 the cursor holds at its last entry. From then on,
                // every tick sets pending and signals, and the dialog opens once the deadline has
                // passed, with the number of landed picks.
                cursor = cursorOf(this) + 1;
                if (cursor > table19Of(this).length - 1) {
                    cursor = table19Of(this).length - 1;
                    pending = true;
                    ParcelHelpers.signal(GameHelper.touchSlot());
                    if (!finishedOf(this) && deadlineOf(this) - DisplayHelpers.now() < 0L) {
                        Helpers.showDialog(Helpers.dialog(), (byte) 2, (byte) (callCountActive(this) + callCountSelectable(this)));
                        finished = true;
                    }
                }
                GameHelper.instance().animFrame = table19Of(this)[cursorOf(this)];
                // column cycles 0 to 5, so targetValue alternates three ticks of frame 0 with
                // three of frame 1.
                column = columnOf(this) + 1;
                if (column > 5) {
                    column = 0;
                }
                targetValue = table12Of(this)[columnOf(this)];
            }
            // State 3: reveal animation, then hand out the short data
            if (stateOf(this) == 3) {
                // Forces column into 6–11 on the first reveal tick (5 then plus 1), so frames 2,
                // 2, 2, 3, 3, 3 play. When column passes 11, it clamps and the state moves to 4.
                if (columnOf(this) <= 5) {
                    column = 5;
                }
                column = columnOf(this) + 1;
                if (column > table12Of(this).length - 1) {
                    column = table12Of(this).length - 1;
                    state = 4;
                    pending = false;
                    int cardPos= 0;
                    // Hands out the codes in array order, only to layouts that landed and are not
                    // hidden, so the k-th such layout gets shortData[k].
                    for (int i = 0; i < layoutsOf(this).length; i++) {
                        LayoutConfig layout = layoutsOf(this)[i];
                        if (ScreenUtils.isDone(layout) && !ScreenUtils.isHidden(layout)) {
                            layout.code = shortDataOf(this)[cardPos];
                            layout.revealed = true;
                            cardPos++;
                        }
                    }
                }
                targetValue = table12Of(this)[columnOf(this)];
            }
            // State 4: give the visible layouts their target x
            if (stateOf(this) == 4) {
                for (int i = 0; i < layoutsOf(this).length; i++) {
                    LayoutConfig layout = layoutsOf(this)[i];
                    if (ProxyHelper.isVisible(layout)) {
                        layout.targetX = ScreenUtils.anchorXOf(GameHelper.instance());
                    }
                }
                // targetX is set once, for a single tick, before state 5 starts moving the
                // layouts.
                state = 5;
            }
            // State 5: slide the panel in and move the layouts to their target x
            if (stateOf(this) == 5) {
                // The revealed draw is celebrated: the fireworks fly while the panel shows.
                GameEngine.spawnParticle();
                int i = choiceOf(this) + 1;
                choice = i;
                // The panel offset moves by choice, which grows each tick: from -40 it goes to
                // -39, -37, -34 and so on, and is clamped exactly at baseSize / 3.
                int currentOffset = offsetOf(this);
                int size = ProxyHelper.baseSize();
                if (currentOffset < size / 3) {
                    if (currentOffset + i > size / 3) {
                        offset = size / 3;
                    } else {
                        offset = i + currentOffset;
                    }
                }
                for (int j = 0; j < layoutsOf(this).length; j++) {
                    LayoutConfig layout = layoutsOf(this)[j];
                    if (!ProxyHelper.isVisible(layout)) {
                        continue;
                    }
                    // Each visible layout moves toward PlatformHelpers.rightOf(layout) with the
                    // same accelerate-and-clamp rule as the fall in state 1, and is hidden once it
                    // reaches that x exactly.
                    int targetX = DisplayHelpers.xOf(layout);
                    int rightX = PlatformHelpers.rightOf(layout);
                    if (targetX < rightX) {
                        if (GameHelper.deltaOf2(layout) < 0) {
                            layout.vx = 0;
                        }
                        int d = GameHelper.deltaOf2(layout);
                        if (targetX + d > rightX) {
                            layout.x = rightX;
                        } else {
                            layout.x = targetX + d;
                        }
                        layout.vx = d+1;
                    } else {
                        if (GameHelper.deltaOf2(layout) > 0) {
                            layout.vx = 0;
                        }
                        int delta = GameHelper.deltaOf2(layout);
                        layout.x = targetX + delta;
                        layout.vx = delta - 1;
                    }
                    if (DisplayHelpers.xOf(layout) == rightX) {
                        layout.visible = false;
                    }
                }
            }
        } catch (Exception e) {
        }
	}


    @Override
    public void onLeave() {
        // Pauses TableLoader and marks the core state busy before the base class leaves.
        TableLoader.paused = true;
        Helpers.getCoreState().busy = true;
        super.onLeave();
    }

    @Override
	public void draw(DrawCanvas canvas) {
		try {
            ScreenUtils.drawBg(Helpers.getCoreState(), canvas);
            DisplayHelpers.setOrigin(canvas, -GameHelper.getOffsetX(), -ProxyHelper.getOffsetY());
            DisplayHelpers.setOrigin(canvas, 0, DisplayHelpers.getOriginY());
           for (int  i = 0; i < layoutsOf(this).length; i++) {
                LayoutConfig layout = layoutsOf(this)[i];
                if (!ProxyHelper.isVisible(layout)) continue;

                // Mark under a layout that is close to its target row
                int targetY = PlatformHelpers.targetYOf(layout);
                // A landing mark is drawn 7 below a layout's target row once the layout is within
                // 20 pixels above that row.
                if (CallDispatcher.yOf(layout) > targetY -20) {
                    BitmapWrapper icon2 = GameUtils.getIcon2();
                    GameUtils.drawIcon(canvas, icon2, DisplayHelpers.xOf(layout),
                    		 targetY + 7, 3);
                }
            }

           for (int j = 0; j < layoutsOf(this).length; j++) {
                LayoutConfig layout = layoutsOf(this)[j];
                if (ProxyHelper.isVisible(layout)) {
                    ParcelHelpers.drawShort(canvas, Helpers.getLayoutImage(layout), 
                    		DisplayHelpers.xOf(layout),			
                    		CallDispatcher.yOf(layout), 0, 3);

                }
            }


           if (pendingOf(this)) {
                int anchorX;
                if (getSpriteA() != null) {
                    anchorX = ScreenUtils.anchorXOf(GameHelper.instance());
                    int frameW = ParcelHelpers.widthOf(getSpriteA());
                    // Tiles spriteA leftward from the anchor, one frame width less 1 per step so
                    // neighbours overlap by a pixel, with enough copies (screen width over frame
                    // width, plus one) to reach the left edge.
                    for (int i = 0; i < Bridge.screenWidth() / ParcelHelpers.widthOf(getSpriteA()) + 1; i++) {
                        Sprite4 sp = getSpriteA();
                        int x = anchorX - frameW - 28 - (ParcelHelpers.widthOf(sp) - 1) * i;
                        int y = DisplayHelpers.baseYOf(GameHelper.instance()) - Bridge.heightOf(getSpriteA()) / 2 - 12 + 2;
                        GameUtils.drawFrame(sp, targetOf(this), x, y, 0, 0, canvas);
                    }
                }
                if (getSpriteB() != null) {
                    anchorX = ScreenUtils.anchorXOf(GameHelper.instance());
                    Sprite4 sp = getSpriteB();
                    int index = ParcelHelpers.widthOf(sp);
                    int x = anchorX - index - 10 - 5;
                    int y = DisplayHelpers.baseYOf(GameHelper.instance()) - Bridge.heightOf(getSpriteB()) / 2 - 12;
                    GameUtils.drawFrame(sp, targetOf(this), x, y, 0, 0, canvas);
                }
            }
           
            DisplayHelpers.drawBackdrop(canvas);
            // The HUD is a 240-wide, 15-high strip at the right edge. From left to right its
            // labels show formatA, formatB, the stage name and the free-pick count.
            int hudRight = Bridge.screenWidth() - 240;
            AppHelpers.setColor(canvas, 13524492);
            AppHelpers.fillRect(canvas, hudRight, 0, 240, 15);
            GameUtils.drawIcon(canvas, GameHelper.iconA(), hudRight + 11, 8, 3);
            GameUtils.drawIcon(canvas, Helpers.iconB(), hudRight + 90, 7, 3);
            TextMetrics font = AppHelpers.newFont();
            StringBuilder builder = new StringBuilder();
            CallDispatcher.appendTo(builder, GameUtils.formatA(GameHelper.instance()));
            CallDispatcher.appendTo(builder, DisplayHelpers.separator());
            Helpers.drawLabel(font, canvas, 
            		 Bridge.buildString(builder),
            		  hudRight + 24, 2, 0, Bridge.textColor());
            TextMetrics font2 = AppHelpers.newFont();
            StringBuilder builder2 = new StringBuilder();
            CallDispatcher.appendTo(builder2, PlatformHelpers.formatB(GameHelper.instance()));
            CallDispatcher.appendTo(builder2, DisplayHelpers.separator());
            Helpers.drawLabel(font2, canvas, Bridge.buildString(builder2),
            		hudRight + 100, 2, 0, Bridge.textColor());
            GameUtils.drawIcon(canvas, CallDispatcher.gridColor(), hudRight + 150, 8, 3);
            TextMetrics font3 = AppHelpers.newFont();
            StringBuilder builder3 = new StringBuilder();
            CallDispatcher.appendTo(builder3, AppHelpers.getStageName(GameHelper.instance()));
            CallDispatcher.appendTo(builder3, DisplayHelpers.separator());
            Helpers.drawLabel(font3, canvas, 
            		Bridge.buildString(builder3), hudRight + 160, 2, 0, Bridge.textColor());
            GameUtils.drawIcon(canvas, AppHelpers.getIconB(), hudRight + 200, 8, 3);
            TextMetrics font4 = AppHelpers.newFont();
            StringBuilder builder4 = new StringBuilder();
            ScreenUtils.appendInt(builder4, codeIndexOf(this));
            CallDispatcher.appendTo(builder4, DisplayHelpers.separator());
            Helpers.drawLabel(font4, canvas, 
            		Bridge.buildString(builder4), hudRight + 210, 2, 0, Bridge.textColor());
            int layoutListFlag = stateOf(this);
            // The info panel shows only until the reveal has finished (states 0 to 3). It lists
            // the amount owed (elapsed) and the free picks used (countActive), with icons chosen
            // by flag.
            if (layoutListFlag < 4) {
                int infoRight = Bridge.screenWidth() - 140;
                AppHelpers.setColor(canvas, 11837316);
                AppHelpers.fillRect(canvas, infoRight, 15, 140, 15);
                if (flagOf(this) == 0) {
                    GameUtils.drawIcon(canvas, GameHelper.iconA(), infoRight + 21, 23, 3);
                } else {
                    GameUtils.drawIcon(canvas, CallDispatcher.gridColor(), infoRight + 21, 22, 3);
                    GameUtils.drawIcon(canvas, Helpers.iconB(), infoRight + 18, 22, 3);
                }
                TextMetrics font5 = Bridge.getFont();
                StringBuilder builder5 = new StringBuilder();
                CallDispatcher.appendTo(builder5, GameUtils.pick(getLookupTable(), 53, 1, 3048));
                ScreenUtils.appendInt(builder5, elapsedOf(this));
                Helpers.drawLabel(font5, canvas, 
                		Bridge.buildString(builder5), infoRight + 30, 17, 0, Bridge.textColor());
                GameUtils.drawIcon(canvas, AppHelpers.getIconB(), infoRight + 80, 22, 3);
                TextMetrics font6 = Bridge.getFont();
                StringBuilder builder6 = new StringBuilder();
                CallDispatcher.appendTo(builder6, ProxyHelper.pick(getLookupTable(), 54, 1, 2353));
                ScreenUtils.appendInt(builder6, callCountActive(this));
                Helpers.drawLabel(font6, canvas, 
                		Bridge.buildString(builder6), infoRight + 90, 17, 0,
                        Bridge.textColor());
            }
            // Left button
            GameUtils.drawIcon(canvas, ScreenUtils.iconFor(), getAnchors()[0], getBaseX(), 0);
            if (selectedIndexOf(this) == 0) {
                   GameUtils.drawIcon(canvas, PlatformHelpers.selectedIcon(), getAnchors()[0], getBaseX(), 0); 

            }
            // Until the reveal starts, the left button shows item 540; from state 3 on it shows
            // bitmapA, inset by 4 pixels.
            if (stateOf(this) < 3) {
            	ParcelHelpers.drawShort(canvas, 540, getAnchors()[0] + 14,
                		getBaseX() + 14, 0, ProxyHelper.sizeOfRow());            	
            } else {
                GameUtils.drawIcon(canvas, getBitmapA(), 
                		getAnchors()[0] + 14 - 10,
                		getBaseX() + 14 - 10, 0);
            }
            // Right button
            GameUtils.drawIcon(canvas, ScreenUtils.iconFor(), getAnchors()[1], getBaseX(), 0);
            if (selectedIndexOf(this) == 1) {
                   GameUtils.drawIcon(canvas, PlatformHelpers.selectedIcon(), getAnchors()[1], getBaseX(), 0); 

            }
            GameUtils.drawIcon(canvas, getBitmapB(), 
            		getAnchors()[1] + 14 - 10,
            		getBaseX() + 14 - 10, 0);
		
            // The result panel belongs to states 4 and 5 only.
            if (stateOf(this) <= 3) {
                return;
            }
            GameEngine.draw(canvas);
            Helpers.drawGrid(AppHelpers.gridImage(), startXOf(this), offsetOf(this), panelHeightOf(this),
                    marginOf(this), canvas);
            // The codes are laid 30 apart and centred on baseHeight, with a 5-pixel inset. With 3
            // codes, halfWidth is 45, so they sit at centreX - 40, -10 and +20, 10 below the
            // sliding panel offset.
            int centerX = ProxyHelper.baseHeight();
            int halfWidth = shortDataOf(this).length * 30 / 2;
            for (int i = 0; i < shortDataOf(this).length; i++) {
                ParcelHelpers.drawShort(canvas, shortDataOf(this)[i], (i * 30) + (centerX - halfWidth + 5), offsetOf(this) + 10, 0, 0);
            }
		} catch (Exception e) {
		}
	}

}
