/*
 * Turns money amounts and countdowns into display text, loads bitmaps and sprites from asset
 * paths, draws five status rows and drives two screen-state transitions. Every fixed piece of text
 * comes from a decode call that receives encodedTable through tableIfEnabled, which passes null
 * instead while GameUtils reports encoding disabled. Public static fields hold state that other
 * classes read and write; refreshCache derives maxLevel from levelTable, and reset clears the
 * notice countdown. finishState and switchState both apply a state and send message 8885 to
 * AppHelpers.messageTarget when work is pending; finishState stops there, while switchState always
 * runs its full tail and ends with ProxyHelper.refreshCache.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import app.game2.InputManager;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameScreen;

import app.core2.GameEditText;

public class TimeFormatter {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static byte maxLevel;
    public static int timerType;
    public static byte DEFAULT_CODE;
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int[] levelTable;
    public static int tableIndex;

    public static byte modeB = 0;

    public static int levelCode = 2;
    /** The server notice's countdown: time left and its whole span, in ms; a reconnect check sets resetRequested. */
    public static long remainingMs;
    public static long totalMs;
    public static boolean resetRequested;
    /** A value the game view reads when it fits itself to the screen. */
    public static int sharedValue;

    /** Ends the notice countdown and clears the reset request. */
    public static void reset() {
        remainingMs = 0;
        totalMs = 0;
        resetRequested = false;
    }

    /**
     * Shared by every decode call in the class; each call site picks its piece by the two numbers
     * that follow the table, so moving or resizing entries changes the text at every site that
     * reads past that point.
     */
    private static final short[] encodedTable = {2295, 3315, 2043, 1964, 2111, 2054, 2130, 1624, 2424, 2321, 895, 807, 1845, 692, 314, 408, 1499, 1414, 661, 1356, 3121, 2225, 2420, 1041, 522, 946, 1474, 1429, 2692, 2771, 290, 307, 294, 314, 370, 318, 317, 307, 310, 370, 288, 319, 289, 367, 370, 1589, 3144, 2833, 1000, 1012, 1012, 1008, 954, 943, 943, 1006, 999, 1007, 995, 1010, 1007, 1006, 999, 1007, 1006, 1004, 1001, 1006, 997, 942, 995, 1007, 1005, 943, 2398, 2395, 2398, 2376, 2369, 2376, 2382, 2393, 1579, 1582, 1579, 1597, 1588, 1597, 1595, 1580, 1142, 1143, 1136, 1127, 1141, 1074, 1057, 1481, 1484, 1481, 1503, 1494, 1503, 1497, 1486};

    // Shortens large amounts to at most two decimals plus a unit text; on failure the plain digits are kept
    public static String formatAmount(long pAmount) {
        // Starts true and is cleared only on the non-negative path, so both break-outs from the
        // labelled block still get the sign text at the end.
        boolean negative = true;
        StringBuilder builder = new StringBuilder();
        // The plain digit text is built before any conversion, so every failure path below returns
        // these digits instead of a shortened form.
        CallDispatcher.appendText(builder, GameHelper.unitSuffix());
        GameUtils.appendNumber(builder, pAmount);
        String amount = TextHelpers.toText(builder);

        // Any break convert jumps straight to the sign handling after the block, with amount
        // holding whatever text it had at that moment.
        convert:
        {
            // For negatives, the digits are rebuilt from the absolute value, so the slicing below
            // never meets a sign character.
            if (pAmount < 0) {
                pAmount = -pAmount;
                try {
                    builder = new StringBuilder();
                    CallDispatcher.appendText(builder, GameHelper.unitSuffix());
                    GameUtils.appendNumber(builder, pAmount);
                    amount = TextHelpers.toText(builder);
                } catch (Exception ignored) {
                    break convert;
                }
            } else {
                negative = false;
            }
            String decimal;
            long whole;
            // Picks the largest unit the value reaches. For example, 2,500,000,000 takes the first
            // unit text with whole = 2, and 1,234,567 takes the second with whole = 1.
            if (pAmount >= 1000000000L) {
                decimal = InputManager.decodeText(tableIfEnabled(), 19, 1, 1326);
                whole = pAmount / 1000000000L;
            } else if (pAmount >= 1000000L) {
                decimal = InputManager.decodeText(tableIfEnabled(), 21, 1, 2268);
                whole = pAmount / 1000000L;
            } else {
                // Values under 1000 are never shortened and return here. A negative gets its sign
                // text from a different table entry here, because this return skips the sign step
                // after the block.
                if (pAmount < 1000L) {
                    try {
                        if (negative) {
                            builder = new StringBuilder();
                            CallDispatcher.appendText(builder, GameUtils.decodeText(tableIfEnabled(), 25, 1, 927));
                            CallDispatcher.appendText(builder, amount);
                            amount = TextHelpers.toText(builder);
                        }
                        return amount;
                    } catch (Exception ignored) {
                        break convert;
                    }
                }
                decimal = Helpers.decodeText(tableIfEnabled(), 22, 1, 2335);
                whole = pAmount / 1000L;
            }
            try {
                builder = new StringBuilder();
                CallDispatcher.appendText(builder, GameHelper.unitSuffix());
                GameUtils.appendNumber(builder, whole);
                // The whole part is built with the same prefix as amount, so its length marks
                // where the whole digits end inside amount. For 1,234,567, whole = 1, and the next
                // two characters of amount are "23".
                int dotIndex = InputManager.lengthOf(TextHelpers.toText(builder));
                String decimal_part = TextHelpers.slice(amount, dotIndex, 2);
                // The two digits after the whole part decide the layout: "23" gives 23, so both
                // digits are kept; "50" gives 50, which ends in 0, so only "5" is kept; "00" gives
                // 0, so no fraction is shown at all.
                int decimal_number = InputManager.parseDigits(decimal_part);
                builder = new StringBuilder();
                if (decimal_number != 0) {
                    int mod = decimal_number % 10;
                    if (mod != 0) {
                        CallDispatcher.appendText(builder, TextHelpers.slice(amount, 0, dotIndex));
                        // A separator text from the table goes between the whole digits and the
                        // fraction, followed by the unit text chosen above.
                        CallDispatcher.appendText(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(tableIfEnabled(), 24, 1, 550));
                        CallDispatcher.appendText(builder, TextHelpers.slice(amount, dotIndex, 2));
                        CallDispatcher.appendText(builder, decimal);
                    } else {
                        CallDispatcher.appendText(builder, TextHelpers.slice(amount, 0, dotIndex));
                        CallDispatcher.appendText(builder, AppHelpers.decodeText(tableIfEnabled(), 23, 1, 1085));
                        CallDispatcher.appendText(builder, TextHelpers.slice(amount, dotIndex, 1));
                        CallDispatcher.appendText(builder, decimal);
                    }
                } else {
                    CallDispatcher.appendText(builder, TextHelpers.slice(amount, 0, dotIndex));
                    CallDispatcher.appendText(builder, decimal);
                }
                amount = TextHelpers.toText(builder);
            } catch (Exception ignored) {
            }
        }

        // Adds the sign text for negatives that were shortened or that broke out of the block
        // early.
        if (negative) {
            builder = new StringBuilder();
            CallDispatcher.appendText(builder, AppHelpers.decodeText(tableIfEnabled(), 20, 1, 3100));
            CallDispatcher.appendText(builder, amount);
            amount = TextHelpers.toText(builder);
        }
        return amount;
    }

    // The string table is only handed out while encoding is enabled
    public static short[] tableIfEnabled() { return GameUtils.encodingEnabled() > 0 ? encodedTable : null; }

    /**
     * Formats the time left until pEndTimeMs, pushed back by pBottomPadding seconds.
     * pLimitPrecision shows the raw count of seconds, pBigText shows only the largest non-zero
     * unit, and otherwise up to two units are joined with texts from the table.
     */
    public static String formatRemaining(long pEndTimeMs, int pBottomPadding, boolean pLimitPrecision, boolean pBigText) {
        long nowUtc =  RenderUtils.nowMillis();

        String result;
        // Whole seconds left, with the division truncating. For an end 90,999 ms after now and no
        // padding, diff = 90.
        long diff = (((pBottomPadding * 1000L) + pEndTimeMs) - nowUtc) / 1000;

        // A deadline that has been reached or passed gives the unit-suffix text by itself.
        if (diff <= 0) result = GameHelper.unitSuffix();

        else {
            // Computed before diff is split, so for spans under an hour it already holds the full
            // minutes. For example, 125 s gives minutes = 2.
            long minutes = diff / 60;

            if (pLimitPrecision) {
                StringBuilder builder = new StringBuilder();
                GameUtils.appendNumber(builder, diff);
                CallDispatcher.appendText(builder, GameHelper.unitSuffix());
                result = TextHelpers.toText(builder);


            } else {
                long hours = 0;
                long days = 0;
                // Only two units are kept. At 90,000 s this gives 1 day and 1 hour; at 3,725 s it
                // gives 1 hour and 2 minutes (125 s left over, divided by 60).
                if (diff >= 86400) {
                    days = diff / 86400;
                    hours = (diff % 86400) / 3600;
                } else if (diff >= 3600) {
                    hours = diff / 3600;
                    minutes = (diff % 3600) / 60;
                } else {
                    // Under an hour, diff keeps only the seconds inside the current minute. For
                    // example, 125 becomes 5, which together with minutes = 2 reads as 2 minutes 5
                    // seconds.
                    diff = diff >= 60 ? diff % 60 : diff;
                }


                // Checks days, hours, minutes and then seconds, returning the first one above zero
                // with its own unit text. 90,000 s therefore gives only the day count.
                if (pBigText) {
                    if (days > 0) {
                        StringBuilder builder = new StringBuilder();
                        GameUtils.appendNumber(builder, days);
                        CallDispatcher.appendText(builder, GameHelper.decodeText(tableIfEnabled(), 0, 1, 2195));
                        result = TextHelpers.toText(builder);

                        return result;
                    }
                    if (hours > 0) {
                        StringBuilder builder = new StringBuilder();
                        GameUtils.appendNumber(builder, hours);
                        CallDispatcher.appendText(builder, ParcelHelpers.decodeText(tableIfEnabled(), 1, 1, 3227));
                        result = TextHelpers.toText(builder);

                        return result;
                    }
                    if (minutes > 0) {
                        StringBuilder builder = new StringBuilder();
                        GameUtils.appendNumber(builder, minutes);
                        CallDispatcher.appendText(builder, GameUtils.decodeText(tableIfEnabled(), 2, 1, 1942));
                        result = TextHelpers.toText(builder);

                        return result;
                    }
                    if (diff > 0) {
                        StringBuilder builder = new StringBuilder();
                        GameUtils.appendNumber(builder, diff);
                        CallDispatcher.appendText(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(tableIfEnabled(), 3, 1, 2015));
                        result = TextHelpers.toText(builder);

                        return result;
                    }
                }

                StringBuilder builder = new StringBuilder();
                // With days, the hours are dropped when zero. At ten or more hours one pair of
                // joining texts is used; single-digit hours use a different table entry that is
                // two units long.
                if (days > 0) {
                    if (hours < 1) {
                        GameUtils.appendNumber(builder, days);
                        CallDispatcher.appendText(builder, GameHelper.decodeText(tableIfEnabled(), 4, 1, 2139));
                    } else if (hours >= 10) {
                        GameUtils.appendNumber(builder, days);
                        CallDispatcher.appendText(builder, PlatformHelpers.decodeText(tableIfEnabled(), 8, 1, 2332));
                        GameUtils.appendNumber(builder, hours);
                        CallDispatcher.appendText(builder, CallDispatcher.decodeText(tableIfEnabled(), 9, 1, 2425));
                    } else {
                        GameUtils.appendNumber(builder, days);
                        CallDispatcher.appendText(builder, ProxyHelper.decodeText(tableIfEnabled(), 5, 2, 2146));
                        GameUtils.appendNumber(builder, hours);
                        CallDispatcher.appendText(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(tableIfEnabled(), 7, 1, 1584));
                    }

                } else if (hours > 0) {
                    // The hours case follows the same pattern: minutes are dropped at zero, and
                    // single-digit minutes get their own joining text.
                    if (minutes < 1) {
                        GameUtils.appendNumber(builder, hours);
                        CallDispatcher.appendText(builder, CallDispatcher.decodeText(tableIfEnabled(), 9, 1, 2425));
                    } else if (minutes >= 10) {
                        GameUtils.appendNumber(builder, hours);
                        CallDispatcher.appendText(builder, GameUtils.decodeText(tableIfEnabled(), 13, 1, 732));
                        GameUtils.appendNumber(builder, minutes);
                        CallDispatcher.appendText(builder, ParcelHelpers.decodeText(tableIfEnabled(), 14, 1, 343));
                    } else {
                        GameUtils.appendNumber(builder, hours);
                        CallDispatcher.appendText(builder, RenderUtils.decodeText(tableIfEnabled(), 10, 2, 791));
                        GameUtils.appendNumber(builder, minutes);
                        CallDispatcher.appendText(builder, RenderUtils.decodeText(tableIfEnabled(), 12, 1, 1880));
                    }

                } else if (minutes > 0) {
                    // Minutes are always followed by seconds here. Single-digit seconds take a
                    // two-unit table entry as the joiner instead of the one-unit entry.
                    if (diff < 10) {
                        GameUtils.appendNumber(builder, minutes);
                        CallDispatcher.appendText(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(tableIfEnabled(), 16, 2, 1462));
                    } else {
                        GameUtils.appendNumber(builder, minutes);
                        CallDispatcher.appendText(builder, PlatformHelpers.decodeText(tableIfEnabled(), 15, 1, 501));
                    }
                    GameUtils.appendNumber(builder, diff);
                    CallDispatcher.appendText(builder, GameHelper.unitSuffix());

                } else {
                    // Seconds-only output puts an extra table text in front of single-digit
                    // counts.
                    if (diff < 10) CallDispatcher.appendText(builder, PlatformHelpers.decodeText(tableIfEnabled(), 18, 1, 677));
                    GameUtils.appendNumber(builder, diff);
                    CallDispatcher.appendText(builder, GameHelper.unitSuffix());
                }
                result = TextHelpers.toText(builder);

            }
        }

        return result;
    }

    public static byte modeA = 0;

    /**
     * The path is built from a table text, GameUtils.prefixText() and the asset name. Any
     * exception from AppHelpers.parseBitmap gives null instead of propagating.
     */
    public static BitmapWrapper loadRemoteBitmap(String pAssetName) {
        BitmapWrapper result = null;
        StringBuilder builder = new StringBuilder();
        CallDispatcher.appendText(builder, RenderUtils.decodeText(tableIfEnabled(), 26, 2, 1517));
        RenderUtils.appendValue(builder, GameUtils.prefixText());
        CallDispatcher.appendText(builder, pAssetName);
        String file_path = TextHelpers.toText(builder);
        try {
            result = AppHelpers.parseBitmap(file_path);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static boolean readyFlag = false;

    /**
     * Walks five fixed slots. The per-slot arrays from GameHelper, InputManager, RenderUtils,
     * ProxyHelper and Helpers are all indexed by the same sx, so each must have at least five
     * entries.
     */
    public static void drawStatusRows(DrawCanvas pCanvas) {
        for (int sx = 0; sx < 5; sx++) {
            // A slot index of -1 marks an empty slot, which is skipped. A slot is drawn only when
            // GameUtils.matchesPair accepts its key code and position.
            if (GameHelper.slotIndices()[sx] != -1) {
                if (GameUtils.matchesPair(InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx])) {
                    // The level value picks the paint. Cases 0, 1, 2 and 5 draw with a single
                    // paint; cases 3, 4 and 6 to 10 use drawStyled with a second paint. Any value
                    // outside 0 to 10 draws nothing for that slot.
                    switch (Helpers.levelTable()[sx]) {
                        case 0:
                            RenderUtils.drawString(RenderUtils.shadowPaint(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2);
                            break;
                        case 1:
                            RenderUtils.drawString(PlatformHelpers.defaultFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2);
                            break;
                        case 2:
                            RenderUtils.drawString(ParcelHelpers.pageFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2);
                            break;
                        case 3:
                            RenderUtils.drawStyled(PlatformHelpers.defaultFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, ParcelHelpers.pageFont());
                            break;
                        case 4:
                            RenderUtils.drawStyled(ProxyHelper.fallbackFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, TextHelpers.modeFont());
                            break;
                        case 5:
                            RenderUtils.drawString(TextHelpers.rootFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2);
                            break;
                        case 6:
                            RenderUtils.drawStyled(PlatformHelpers.defaultFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, RenderUtils.shadowPaint());
                            break;
                        case 7:
                            RenderUtils.drawStyled(InputManager.smallFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, ParcelHelpers.overlayFont());
                            break;
                        case 8:
                            RenderUtils.drawStyled(RenderUtils.shadowFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, ParcelHelpers.overlayFont());
                            break;
                        case 9:
                            RenderUtils.drawStyled(TextHelpers.systemFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, ParcelHelpers.overlayFont());
                            break;
                        case 10:
                            RenderUtils.drawStyled(GameUtils.loadFont(), pCanvas, ProxyHelper.keyNames()[sx], InputManager.keyCodes()[sx], RenderUtils.slotPositions()[sx], 2, ParcelHelpers.overlayFont());
                            break;
                    }
                }
            }
        }
    }

    public static boolean busyFlag = false;

    public static void sendTarget() {
        // Posts one fixed table text, a 26-unit entry, to whatever GameHelper.currentTarget()
        // returns at call time.
        GameUtils.postCommand(GameHelper.currentTarget(), ParcelHelpers.decodeText(tableIfEnabled(), 48, 26, 896));
    }

    public static void showCurrentView() { GameHelper.setScreen(CallDispatcher.currentView()); }

    public static void noopSync() {
    }

    public static void resetModeB() {
        modeB = 0;
    }

    public static String titleText = null;

    // Blocks the calling thread, checking once a second
    public static void waitForNetwork() {
        // Returns only once InputManager.isRunning() is false. An interrupt is passed to
        // GameHelper.handleError and the loop keeps waiting.
        while (InputManager.isRunning()) {
            try {
                Helpers.pause(1000);
            } catch (InterruptedException e) {
                GameHelper.handleError(e);
            }
        }
    }

    public static void noopAlign() {
    }

    /**
     * Sets visibility and applies the active state when pAnimate is true, or the default state
     * otherwise. With pending work it only sends message 8885, leaving Unit2.busy, the screen and
     * the cache untouched.
     */
    public static void finishState(boolean pAnimate) {
        GameScreen.visible = true;

        GameHelper.applyState(pAnimate ? TextHelpers.activeState() : CallDispatcher.defaultState());

        if (ParcelHelpers.hasPending()) {
            ParcelHelpers.sendMessage(AppHelpers.messageTarget(), 8885, null);
        } else {
            // When the two current types differ, the pending key is applied instead of advancing
            // with AppHelpers.tick.
            if (TextHelpers.currentType() != AppHelpers.currentType()) RenderUtils.applyPending(AppHelpers.pendingKey());

            else AppHelpers.tick();

            Unit2.busy = false;

            if (pAnimate) MainScreen.pendingCount = 0;

            ParcelHelpers.showScreen(GameHelper.currentScreen());

            ProxyHelper.refreshCache();
        }
    }

    /** Takes the highest selectable level from the level table again. */
    public static void refreshCache() {
        // A table of four entries gives 3; a null or empty table gives 0.
        maxLevel = (byte) (levelTable == null || levelTable.length == 0 ? 0 : levelTable.length - 1);
    }

    public static void noopReset() {
    }

    public static long currentTicks() { return ProxyHelper.clockTicks(); }

    /**
     * While the current type matches the mode, the first call uses flags[0] and the second uses
     * flags[1]. Each of these calls stores the table index under its own key and clamps modeIndex.
     * After both flags are set, or when the flag array is null, only message 8885 is sent; the
     * shared tail below runs in every case.
     */
    public static void switchState(boolean pAnimate) {
        if (CallDispatcher.matchesState(TextHelpers.currentType(), GameUtils.currentMode())) {
            boolean[] flags = InputManager.flagArray();
            if (flags != null) {
                if (!flags[0]) {
                    flags[0] = true;
                    MainScreen.modeIndex = 0;

                    AppBootstrap.selectedChannel = GameUtils.stateTable()[ProxyHelper.tableIndex()];

                    ProxyHelper.putValue(ProxyHelper.decodeText(tableIfEnabled(), 74, 8, 2349), ProxyHelper.tableIndex());

                    int index = ProxyHelper.tableIndex();
                    // This local hides the static field maxLevel, so the static field is neither
                    // read nor changed here.
                    byte maxLevel = PlatformHelpers.maxLevel();
                    // For example, tableIndex 5 with a maximum of 3 overwrites modeIndex with 3
                    // and stores 3 under a separate key.
                    if (index > maxLevel) {
                        MainScreen.modeIndex = maxLevel;

                        ProxyHelper.putValue(RenderUtils.decodeText(tableIfEnabled(), 82, 8, 1624), maxLevel);
                    }

                    AppHelpers.refresh();
                } else if (flags[1]) {
                    ParcelHelpers.sendMessage(AppHelpers.messageTarget(), 8885, null);
                } else {
                    flags[1] = true;
                    MainScreen.modeIndex = 1;

                    AppBootstrap.selectedChannel = GameUtils.stateTable()[ProxyHelper.tableIndex()];

                    ProxyHelper.putValue(PlatformHelpers.decodeText(tableIfEnabled(), 97, 8, 1466), ProxyHelper.tableIndex());

                    int index = ProxyHelper.tableIndex();
                    byte maxLevel = PlatformHelpers.maxLevel();
                    if (index > maxLevel) {
                        MainScreen.modeIndex = maxLevel;

                        ProxyHelper.putValue(RenderUtils.decodeText(tableIfEnabled(), 82, 8, 1624), maxLevel);
                    }

                    AppHelpers.refresh();
                }
            } else ParcelHelpers.sendMessage(AppHelpers.messageTarget(), 8885, null);
        }

        GameHelper.applyState(pAnimate ? TextHelpers.activeState() : CallDispatcher.defaultState());

        MainScreen.paused = false;

        // Pending work sends the message and logs a table text, but unlike finishState the rest of
        // the tail still runs.
        if (ParcelHelpers.hasPending()) {
            ParcelHelpers.sendMessage(AppHelpers.messageTarget(), 8885, null);
            GameHelper.logText(GameUtils.decodeText(tableIfEnabled(), 90, 7, 1042));
        }

        GameScreen.visible = true;

        GameScene.scheduled = false;

        // A fresh GameScene is created only when InputManager has no current config; otherwise the
        // current screen is shown again.
        if (InputManager.currentConfig() != null) ParcelHelpers.showScreen(GameHelper.currentScreen());

        else GameScreen.scene = new GameScene();

        // styleIndices must be at least as long as the range of tableIndex.
        GameScene.currentStyle = RenderUtils.styleIndices()[ProxyHelper.tableIndex()];

        // When the types differ, MainScreen.lastState is reset to 0; when they match, the code
        // ticks and arms the timer for the current type.
        if (TextHelpers.currentType() != AppHelpers.currentType()) MainScreen.lastState = 0;

        else {
            AppHelpers.tick();
            MainScreen.timerArmed = true;
            ParcelHelpers.armTimer(AppHelpers.currentType());
        }

        Unit2.busy = false;

        if (pAnimate) MainScreen.pendingCount = 0;

        ProxyHelper.refreshCache();
    }

    public static void noopStart() {
    }

    public static void noopDraw() {
    }

    public static void noopTick() {
    }

    public static void drawAt(DrawCanvas pCanvas, int x, int y, int pDelta, int height) {
        // Adds 10 to the delta and passes the fixed values 0 and 90 to ProxyHelper.drawLabel.
        ProxyHelper.drawLabel(pCanvas, x, y, pDelta + 10, height, 0, 90);
    }

    public static void noopFlush() {
    }

    public static void releaseEditor() {
        // Only acts when an edit text exists: it is bound to GameHelper first, and then the
        // current view is cleared through InputManager.
        GameEditText editText = CallDispatcher.findEditText();

        if (editText != null) {
            GameHelper.bindView(editText);

            InputManager.clearView(CallDispatcher.currentView());
        }
    }

    public static byte maxRetries = 5;

    public static Sprite4 makeSprite(String pAssetPath) {
        Sprite4 result = null;

        PrintJob print_data = TextHelpers.parseJob(pAssetPath, GameHelper.defaultKey());

        BitmapWrapper bmp =  PlatformHelpers.toBitmap(print_data);

        if (bmp != null) {
            // Frame width is the bitmap width split over the job's cell count, kept at 1 or more.
            // For example, 256 over 4 cells gives 64, and 3 over 4 cells gives 1. A cell count of
            // zero throws ArithmeticException.
            int w = RenderUtils.frameWidth(bmp) / ParcelHelpers.cellCount(print_data);

            // Converts the job a second time; the first bitmap is used only for the null check and
            // the width.
            BitmapWrapper frames = PlatformHelpers.toBitmap(print_data);
            result = new Sprite4(frames, GameHelper.frameCountOf(frames), w < 1 ? 1 : w);
        }

        return result;
    }

    public static boolean hiddenFlag = false;

    public static String subtitleText = null;

    public static boolean pendingFlag = false;

    public static boolean enabledFlag = true;

    public static String labelA = null;

    public static boolean doneFlag = false;

    public static BitmapWrapper loadBitmapQuietly(String pPath) {
        BitmapWrapper result = null;

        try {
            // Any exception from InputManager.loadBitmap becomes a null result.
            result = InputManager.loadBitmap(pPath);
        } catch (Exception ignored) {
        }

        return result;
    }

    // When the direct load fails, the last path segment is looked up under a second location and decoded from bytes
    public static BitmapWrapper loadBitmapWithFallback(String assetPath) {
        StringBuilder builder = new StringBuilder();
        CallDispatcher.appendText(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(tableIfEnabled(), 28, 2, 2731));
        RenderUtils.appendValue(builder, GameUtils.prefixText());
        CallDispatcher.appendText(builder, assetPath);
        String asset_path = TextHelpers.toText(builder);

        StringBuilder message = new StringBuilder();
        CallDispatcher.appendText(message, PlatformHelpers.decodeText(tableIfEnabled(), 30, 15, 338));
        CallDispatcher.appendText(message, assetPath);
        GameHelper.logText(TextHelpers.toText(message));

        // The direct load uses assetPath as given; the prefixed asset_path built above serves only
        // the fallback split. Exceptions here are not caught.
        BitmapWrapper bmp = InputManager.loadBitmap(assetPath);

        if (bmp == null) {
            // asset_path is cut at one separator, the first piece is kept, and that piece is cut
            // at a second separator whose last piece becomes the filename.
            String[] parts = GameHelper.splitText(GameHelper.splitText(asset_path, ParcelHelpers.decodeText(tableIfEnabled(), 45, 1, 1563), 0)[0], PlatformHelpers.decodeText(tableIfEnabled(), 46, 1, 3175), 0);
            String filename = parts[parts.length - 1];

            builder = new StringBuilder();
            CallDispatcher.appendText(builder, GameHelper.decodeText(tableIfEnabled(), 47, 1, 2921));
            RenderUtils.appendValue(builder, GameUtils.prefixText());
            CallDispatcher.appendText(builder, filename);
            asset_path = TextHelpers.toText(builder);

            // When InputManager.encodeBytes returns null, bmp stays null and the method returns
            // null.
            byte[] bytes = InputManager.encodeBytes(asset_path);
            if (bytes != null) bmp = AppHelpers.decodeBitmap(bytes, 0,  bytes.length);
        }
        return bmp;

    }
}
