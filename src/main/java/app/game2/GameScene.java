/*
 * A two-field entry form for the game: panel A and panel B take text, and soft keys and a menu act
 * on it. Each DialogView2 built with this scene as listener carries an integer code, and onMessage
 * turns those codes into actions: validation, confirm, saving, sign-in, help, ads, settings. The
 * static ...Of accessors read instance fields only while a helper's guard check passes, and most
 * of the class reaches its own fields through them. The constructor lays out panels and buttons
 * and ends by picking the soft keys. After that, onTick, onFrame and onDraw recompute focus,
 * titles, soft keys and panel positions on every pass, and the static fields hold state shared by
 * all instances.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.ByteUtil;

import app.core.Helpers;

import app.game.AppHelpers;
import game.AppState;
import app.game.CallDispatcher;
import game.GameHelper;
import game.GameUtils;
import app.game.PlatformHelpers;

/**
 * The inherited leftBuffer, rightBuffer and focusedItem are set here to pick the soft keys and the
 * focus target. The codes handled in onMessage match those given to the buttons built with this
 * scene as their second argument.
 */
public class GameScene extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int headerKey;
    public static String[] options;
    public Player player;
    public static String sharedText;
    public static boolean ready;
    public static boolean started;
    /**
     * Cleared by onTick just before it resets the game and starts a transition.
     */
    public static boolean pendingTransition;
    public static BitmapWrapper resource;
    public static boolean paused;
    public static boolean loaded;
    /**
     * Set by onTick from CallDispatcher.currentTime() after each countdown step.
     */
    public static long lastCountdownTime;
    /**
     * Updated by onTick only while the countdown is positive, because the && stops before the
     * assignment once the countdown is 0.
     */
    public static long currentTime;
    public static boolean active;
    /**
     * Written by onTick with the countdown minus one each time at least 1000 passes between ticks;
     * remaining() returns it widened to int.
     */
    public static short countdown;
    public static boolean visible;
    // Scene state that the accessor hubs and the other screens read and set.
    public static boolean running;
    public static boolean isPaused;
    public static boolean locked;
    public static boolean scheduled;
    public static boolean debug;
    public static boolean wideScreen;
    public static int currentStyle;
    public static String sceneName;
    public static String[] sceneText;
    public static String lastSelected;
    public static String adKey;
    public static Renderable2 adListener;
    public static String[] messages;
    public static String[] titles;
    public boolean versusMode;
    /**
     * Set by stop and cleared by start. Unlike the static started and paused, it belongs to each
     * scene.
     */
    public boolean finished;
    public int score;
    public int stage;
    public TextMetrics font;
    public String[][] dialogs;
    // Encoded string table, read through the helpers' decode methods.
    private static final short[] encodedShorts = {2296, 5746, 2262, 2207, 2263, 2256, 2251, 2259, 2262, 2257, 2266, 2655, 3276,
            3271, 3274, 3276, 3268, 3143, 3141, 3141, 2238, 2223, 2237, 2237, 3287, 3275, 3275, 3279, 3205, 3216, 3216,
            3281, 3288, 3280, 3292, 3277, 3280, 3281, 3288, 3280, 3281, 3283, 3286, 3281, 3290, 3217, 3292, 3280, 3282,
            1352, 1358, 1368, 1359, 1404, 1362, 3233, 3261, 3232, 3261, 3236, 568, 571, 547, 531, 550, 565, 548, 572,
            573, 567, 1075, 1072, 1064, 1048, 1069, 1086, 1071, 1079, 1078, 1084, 2722, 2720, 2720, 2313, 2328, 2314,
            2314, 1388, 2953, 2949, 1048, 1862, 715, 721, 2120, 792, 770, 2270, 1350, 1679, 1668, 1686, 1778, 1446,
            1453, 1471, 1496, 1325, 1318, 1332, 1362, 2992, 3003, 2985, 3016, 2381, 2374, 2388, 2356, 2196, 2207, 2189,
            2286, 998, 1804, 1802, 1820, 1803, 1848, 1814, 1665, 1680, 1666, 1666, 1712, 1694, 1560, 1540, 1561, 1540,
            1565, 3134, 3132, 3132, 733, 716, 734, 734, 1064, 1043, 1083, 1072, 1067, 1150, 1042, 1073, 1081, 1079,
            1072, 3271, 3268, 3292, 3308, 3289, 3274, 3291, 3267, 3266, 3272, 2482, 2478, 2469, 2515, 1506, 1534, 1525,
            1408, 538, 518, 518, 514, 584, 605, 605, 540, 533, 541, 529, 512, 541, 540, 533, 541, 540, 542, 539, 540,
            535, 604, 529, 541, 543, 1121, 1149, 1142, 1029, 1838, 2428, 521, 531, 1789, 1782, 1787, 1789, 1781, 1160,
            1162, 1162, 557, 572, 558, 558, 2754, 2761, 2756, 2754, 2762, 2479, 2477, 2477, 673, 679, 689, 678, 756,
            693, 699, 745, 756, 1376, 1382, 1392, 1383, 1364, 1402, 1213, 1215, 1215, 2399, 2382, 2396, 2396, 1218,
            1240, 1255, 1220, 1228, 1218, 1221, 1163, 1177, 1174, 1163, 2350, 2344, 2366, 2345, 2330, 2356, 486, 1020,
            1018, 1004, 1019, 937, 948, 937, 2803, 2723, 2738, 2720, 2720, 2798, 2803, 2381, 2379, 2397, 2378, 2425,
            2391, 2120, 2126, 2136, 2127, 2172, 2130, 2477, 2481, 2476, 2481, 2472, 2844, 2904, 2899, 2928, 2899, 2907,
            2901, 2898, 2844, 2817};
    public static int[] stateOrder = {0, 8, 2, 6, 9};
    String titleText;
    String hintText;
    int scoreValue;
    public boolean soundOn = false;
    public boolean inputLocked = false;
    public String playerName = GameHelper.getEmptyText();
    String playerId = GameHelper.getEmptyText();
    String statusText = GameHelper.getEmptyText();
    public boolean editing = false;
    /**
     * Starts at -1, which keeps onTick from cycling options until something sets it to 0 or more;
     * advanceSelection wraps it back to 0 after the last option.
     */
    int selectedIndex = -1;
    public boolean saveEnabled = false;
    /**
     * Phase, velocity, offsetX and direction drive the bounce in onTick. Velocity grows by phase
     * each tick while direction is 1, and offsetX climbs from -40 until it passes 0, where the
     * direction flips.
     */
    int phase = 2;
    int velocity = 0;
    int offsetX = -40;
    int direction = 1;
    /**
     * Recomputed with the same formula in the constructor; onDraw places both panels relative to
     * it.
     */
    int bodyTop = ScreenUtil.getBaseY() - 30;
    /**
     * smoothScore eases scoreValue toward this value, which is fixed in the constructor.
     */
    int targetScore;
    int panelWidth;
    DialogView2 dialogView;
    int bgY;
    public InputPanel panelA;
    public InputPanel panelB;
    /**
     * 0 means panel A is the focus target and 1 means panel B. onFrame keeps it at 0 or 1, and
     * buildSummary sets it when it moves the focus.
     */
    int flag;
    DialogView2 labelView;
    DialogView2 leftButton;
    DialogView2 rightButton;
    DialogView2 adButton;
    DialogView2 panelAMenu;
    int boxWidth;
    int boxHeight;
    int boxX;
    int boxY;
    int bodyX;
    public int bodyY;
    DialogView2 menuButton2;
    DialogView2 timerButton;

    public GameScene() {
        // now() % 9 gives 0 to 8 for a non-negative time. The check below folds 5 and 6 into 4, so
        // the variant never ends up as 5 or 6.
        byte variant = (byte) (int) (ScreenUtil.now() % 9L);
        SceneState.variant = variant;
        if (variant == 5 || variant == 6) {
            SceneState.variant = 4;
        }
        GameUtils.setFlags(true, -1, -1);
        // onTick advances scrollOffset by one per tick and wraps it back to this same 100.
        Limits.scrollOffset = 100;
        Limits.scrollLimit = 200;
        // Screens taller than 200 aim 80 above the base y, others 65. smoothScore moves scoreValue
        // toward this target.
        targetScore = CallDispatcher.getScreenHeight() > 200 ? ScreenUtil.getBaseY() - 80
                : ScreenUtil.getBaseY() - 65;
        CallDispatcher.setOwner(this);
        panelWidth = DisplayUtil.getScreenWidth() >= 200 ? 160 : 140;
        // On a new scene dialogView is still null, and the accessor returns null when its guard
        // fails too, so this block runs on every construction.
        if (getDialogViewOf(this) == null) {
            // Code 13 sends onMessage to its branch that acts on CallDispatcher.getState().
            DialogView2 dialog = new DialogView2(ByteUtil.decode(getEncodedShortsRef(), 0, 11, 2239),
                    this, 13, null);
            dialogView = dialog;
            dialog.posX = DisplayUtil.getScreenWidth() - 75;
            // In state 1 outside debug the dialog sits 20 above the bottom edge. Otherwise it sits
            // near the top: 19+6=25 with sound, 2+6=8 without.
            if (CallDispatcher.getState() == 1 && !Helpers.isDebug()) {
                dialog.offsetY = CallDispatcher.getScreenHeight() - 20;
            } else {
                int n;
                if (ByteUtil.hasSound()) {
                    n = 19;
                } else {
                    n = 2;
                }
                n += 6;
                dialog.offsetY = n;
            }
        }
        // bgY sits a font height plus 5 above the base y, or at 20 on screens 160 or shorter; 35
        // more is added once panel B exists.
        bgY = ScreenUtil.getBaseY() - ByteUtil.getFontHeight() - 5;
        if (CallDispatcher.getScreenHeight() <= 160) {
            bgY = 20;
        }
        InputPanel first = new InputPanel();
        panelA = first;
        int baseY = ScreenUtil.getBaseY();
        int fontHeight = ByteUtil.getFontHeight();
        // With a font height of 12, panel A starts 21 above the base y and is 14 tall. Its y is
        // replaced further down and again on every onDraw.
        first.posY = baseY - fontHeight - 9;
        first.width = getPanelWidthOf(this);
        first.height = fontHeight + 2;
        first.focused = true;
        Helpers.addChild(first, 0);
        InputPanel panel = CallDispatcher.getPanelA(this);
        StringBuilder sb = new StringBuilder();
        // The title is prefix, one table entry, then suffix. onTick rebuilds the same three-part
        // title with other entries every tick, so this one shows only until the first tick.
        CallDispatcher.appendText(sb, ScreenUtil.getTitlePrefix());
        CallDispatcher.appendText(sb, PlatformHelpers.decode(getEncodedShortsRef(), 11, 1, 2672));
        CallDispatcher.appendText(sb, AppHelpers.getSuffix());
        panel.title = DisplayUtil.toText(sb);
        InputPanel second = new InputPanel();
        panelB = second;
        // This y is only a start; onDraw moves panel B to 55 below bodyTop, 35 under panel A.
        second.posY = ScreenUtil.getBaseY() - 4;
        Helpers.addChild(second, 2);
        InputPanel panel2 = GameUtils.getPanelB(this);
        panel2.width = getPanelWidthOf(this);
        panel2.height = ByteUtil.getFontHeight() + 2;
        bgY = getBgYOf(this) + 35;
        soundOn = true;
        // A stored 1 keeps sound on and a stored 2 turns it off. Any other value, including a
        // missing one that reads as neither, leaves the default true set just above.
        int n2 = DisplayUtil.readInt(GameGlobal.decode(getEncodedShortsRef(), 12, 5, 3247));
        if (n2 == 1) {
            soundOn = true;
        } else if (n2 == 2) {
            soundOn = false;
        }
        PlatformHelpers.setInitialText(CallDispatcher.getPanelA(this),
                ByteUtil.loadString(CallDispatcher.decode(getEncodedShortsRef(), 17, 3, 3110)));
        PlatformHelpers.setInitialText(GameUtils.getPanelB(this),
                ByteUtil.loadString(GameGlobal.decode(getEncodedShortsRef(), 20, 4, 2254)));
        PlatformHelpers.setInitialText(CallDispatcher.getPanelA(this), getHintTextOf(this));
        PlatformHelpers.setInitialText(GameUtils.getPanelB(this), getTitleTextOf(this));
        // Panel A is the starting focus target in onFrame's terms.
        flag = 0;
        // Screens wider than 200 label this view with the ad key text, narrower ones with the
        // option key.
        String note = DisplayUtil.getScreenWidth() > 200 ? Helpers.getAdKey()
                : DisplayUtil.getOptionKey();
        // Its listener is the default key, not this scene, so code 888393 never reaches onMessage
        // here.
        labelView = new DialogView2(note, GameHelper.getDefaultKey(), 888393, null);
        // Code 2001 makes onMessage toggle soundOn. onFrame forwards this button's clicks to
        // CallDispatcher.handleClick, and onDraw draws it under the panels.
        leftButton = new DialogView2(ScreenUtil.getToggleLabel(), this, 2001, null);
        // Code 2002 runs onPause, which checks both panels and asks for confirmation.
        rightButton = new DialogView2(PlatformHelpers.getConfirmLabel(), this, 2002, null);
        // Code 10021 makes onMessage call PlatformHelpers.showAd.
        adButton = new DialogView2(UiHelpers.getAdText(), this, 10021, null);
        // Code 2003 opens buildMenu. onBack and close put this button back as the left soft key,
        // and onTick and onFrame leave it there.
        DialogView2 menu = new DialogView2(ScreenUtil.getMenuLabel(), this, 2003, null);
        panelAMenu = menu;
        // leftBuffer is set to the menu button here and replaced by the help button at the end
        // of the constructor.
        leftBuffer = menu;
        if (Helpers.isDebug()) {
            DialogView2 label = getLabelViewOf(this);
            int width = DisplayUtil.getScreenWidth();
            // The label sits 8 right of center and the menu one button width plus 8 left of it. On
            // screens 200 or taller both go on the row 110 below bodyTop.
            label.posX = width / 2 + 8;
            menu.posX = width / 2 - ByteUtil.getButtonWidth() - 8;
            if (CallDispatcher.getScreenHeight() >= 200) {
                int top = getBodyTopOf(this);
                label.offsetY = top + 110;
                menu.offsetY = top + 110;
            }
            DialogView2 ad = getAdButtonOf(this);
            int width2 = DisplayUtil.getScreenWidth();
            // The ad button mirrors the start and help layout: 3 right of center, with the
            // registration button 84 left of center on the menu's row.
            ad.posX = width2 / 2 + 3;
            ad.offsetY = getBodyTopOf(this) + 110;
            DialogView2 right = getRightButtonOf(this);
            right.posX = width2 / 2 - 84;
            right.offsetY = Helpers.getButtonY(menu);
        }
        boxWidth = 170;
        // The 170-wide box is centered by starting 85 left of the center x, and it grows from 100
        // to 110 once the opponent is ready.
        boxHeight = ScreenUtil.isOpponentReady(this) ? 110 : 100;
        boxX = ScreenUtil.getCenterX() - 85;
        InputPanel panel3 = CallDispatcher.getPanelA(this);
        // This y is read before panel A is moved below, so boxY and the narrow-screen bodyY come
        // from the position set earlier in the constructor.
        int panelY = PlatformHelpers.getY(panel3);
        boxY = panelY - 15;
        int screenWidth = DisplayUtil.getScreenWidth();
        // The body is 184 wide, or 152 when the screen is 184 or narrower. At width 176 that gives
        // 152 and left 88-76=12; at width 240 it gives 184 and left 120-92=28.
        int bodyWidth = 184 >= screenWidth ? 152 : 184;
        int left = bodyX = screenWidth / 2 - bodyWidth / 2;
        int top = ScreenUtil.getBaseY() - 30;
        bodyTop = top;
        // Wide screens put bodyY 30 above bodyTop; narrower ones put it 30 above panel A's earlier
        // y.
        bodyY = DisplayUtil.getScreenWidth() >= 200 ? top - 30 : panelY - 30;
        // Panel A is inset 10 from the body's left edge and sits 20 below its top; onDraw repeats
        // this placement every draw.
        panel3.posX = left + 10;
        panel3.posY = top + 20;
        // Code 2008 saves both panel texts and calls ServerLink.signIn.
        DialogView2 start = new DialogView2(UiHelpers.getStartLabel(), this, 2008, null);
        menuButton2 = start;
        // In the debug layout start and help sit on either side of the center (84 left, 3
        // right), on the label button's row, which only that layout places; otherwise they are
        // soft keys, left unplaced for the bottom row.
        if (Helpers.isDebug()) {
            start.posX = DisplayUtil.getScreenWidth() / 2 - 84;
            start.offsetY = Helpers.getButtonY(getLabelViewOf(this));
        }
        // Code 1003 shows the help text.
        DialogView2 help = new DialogView2(ScreenUtil.getHelpLabel(), this, 1003, null);
        timerButton = help;
        if (Helpers.isDebug()) {
            help.posX = DisplayUtil.getScreenWidth() / 2 + 3;
            help.offsetY = Helpers.getButtonY(getLabelViewOf(this));
        }
        // The remember switch sits centred under the box, on the row the debug layout gives its
        // label and menu buttons.
        if (!Helpers.isDebug()) {
            leftButton.posX = DisplayUtil.getScreenWidth() / 2 - 38;
            leftButton.offsetY = getBodyTopOf(this) + 110;
        }
        // These are the starting soft keys: start on the right, help on the left. onTick and
        // onFrame then pick them again on every pass from whether the opponent is ready.
        rightBuffer = getMenuButton2Of(this);
        leftBuffer = help;
    }

    /**
     * Like every static ...Of accessor here, it casts o to GameScene and returns the field only
     * when one helper's guard value passes its own comparison, here a negative value; otherwise it
     * returns 0 or null. A non-GameScene o throws ClassCastException once the guard passes.
     */
    public static int getDirectionOf(Object o) {
        return DisplayUtil.guardValue() < 0 ? ((GameScene) o).direction : 0;
    }

    /**
     * Reached from code 4000, the Yes of onPause's confirm dialog. It passes panel A's text to
     * onNameEntered when the guard is positive.
     */
    public static void setStatus(Object o, Object o2) {
        if (GameGlobal.guardValue() > 0) {
            ((GameScene) o).onNameEntered((String) o2);
        }
    }

    public static int getVelocityOf(Object o) {
        return ByteUtil.guardValue() <= 0 ? ((GameScene) o).velocity : 0;
    }

    public static int getFlagOf(Object o) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((GameScene) o).flag : 0;
    }

    public static DialogView2 getRightButtonOf(Object o) {
        return Helpers.guardValue() < 0 ? ((GameScene) o).rightButton : null;
    }

    public static String getTitleTextOf(Object o) {
        return AppHelpers.guardValue() < 0 ? ((GameScene) o).titleText : null;
    }

    public static DialogView2 getDialogViewOf(Object o) {
        return DisplayUtil.guardValue() <= 0 ? ((GameScene) o).dialogView : null;
    }

    public static int getBgYOf(Object o) {
        return Helpers.guardValue() <= 0 ? ((GameScene) o).bgY : 0;
    }

    public static DialogView2 getMenuButton2Of(Object o) {
        return GameUtils.guardValue() >= 0 ? ((GameScene) o).menuButton2 : null;
    }

    public static int getOffsetXOf(Object o) {
        return GameGlobal.guardValue() > 0 ? ((GameScene) o).offsetX : 0;
    }

    public static int getBodyTopOf(Object o) {
        return DisplayUtil.guardValue() <= 0 ? ((GameScene) o).bodyTop : 0;
    }

    /**
     * Returns the string table only when the guard is positive, else null; every decode call in
     * this class gets its table from here.
     */
    public static short[] getEncodedShortsRef() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? encodedShorts : null;
    }

    public static int getPanelWidthOf(Object o) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((GameScene) o).panelWidth : 0;
    }

    public static int getSelectedIndexOf(Object o) {
        return CallDispatcher.guardValue() <= 0 ? ((GameScene) o).selectedIndex : 0;
    }

    public static DialogView2 getPanelAMenuOf(Object o) {
        return ScreenUtil.guardValue() > 0 ? ((GameScene) o).panelAMenu : null;
    }

    public static DialogView2 getLabelViewOf(Object o) {
        return CallDispatcher.guardValue() <= 0 ? ((GameScene) o).labelView : null;
    }

    public static String getHintTextOf(Object o) {
        return CallDispatcher.guardValue() < 0 ? ((GameScene) o).hintText : null;
    }

    public static DialogView2 getAdButtonOf(Object o) {
        return GameUtils.guardValue() >= 0 ? ((GameScene) o).adButton : null;
    }

    public static int getBodyXOf(Object o) {
        return PlatformHelpers.guardValue() > 0 ? ((GameScene) o).bodyX : 0;
    }

    public static int getPhaseOf(Object o) {
        return Helpers.guardValue() < 0 ? ((GameScene) o).phase : 0;
    }

    /**
     * Runs buildMenu for the menu button's code 2003, or does nothing when the guard fails.
     */
    public static void buildMenuOf(Object o) {
        if (ScreenUtil.guardValue() > 0) {
            ((GameScene) o).buildMenu();
        }
    }

    /**
     * Runs onPause for the registration button's code 2002, or does nothing when the guard is
     * negative.
     */
    public static void onPauseOf(Object o) {
        if (GameUtils.guardValue() >= 0) {
            ((GameScene) o).onPause();
        }
    }

    public static int getTargetScoreOf(Object o) {
        return AppHelpers.guardValue() <= 0 ? ((GameScene) o).targetScore : 0;
    }

    /**
     * Adds one to the index and wraps at the option count: with 3 options, 2 goes to 3 and then
     * back to 0. With an empty options array it resets to 0, and reading index 0 would throw
     * ArrayIndexOutOfBoundsException if the text branch is reached.
     */
    private void advanceSelection() {
        if ((selectedIndex = getSelectedIndexOf(this) + 1) >= CallDispatcher.getOptions().length) {
            selectedIndex = 0;
        }
        Paint2 current = CallDispatcher.getCurrentView();
        ScreenView view = GameHelper.getCurrentScreen();
        // The text changes only when the current view is that same screen object and it is shown;
        // the cast to Object allows this identity comparison between the two types.
        if ((Object) current == view && ScreenUtil.isShown(view)) {
            CallDispatcher.setText(view, CallDispatcher.getOptions()[getSelectedIndexOf(this)]);
        }
    }

    public static DialogView2 getTimerButtonOf(Object o) {
        return UiHelpers.guardValue() < 0 ? ((GameScene) o).timerButton : null;
    }

    /**
     * onTick calls this every 100th count once selectedIndex is 0 or more.
     */
    public static void advanceSelectionOf(Object o) {
        if (GameGlobal.guardValue() >= 0) {
            ((GameScene) o).advanceSelection();
        }
    }

    public static int getScoreValueOf(Object o) {
        return ScreenUtil.guardValue() > 0 ? ((GameScene) o).scoreValue : 0;
    }

    /**
     * Code 13 acts on the dispatcher's state, and 2008 saves the panels and signs in. All other
     * codes go through the checks and switches below, where each path returns except code 1004.
     */
    @Override
    public void onMessage(int msgType, Object arg) {
        if (msgType != 13) {
            if (msgType != 2008) {
                // Code 4000 is the Yes of onPause's confirm dialog; panel A's text becomes the
                // fighter code in onNameEntered.
                if (msgType == 4000) {
                    setStatus(this, UiHelpers.getText(CallDispatcher.getPanelA(this)));
                    return;
                }
                if (msgType == 10021) {
                    PlatformHelpers.showAd(this);
                    return;
                }
                // 10041 and 10042 come from buildMenu's sound or music entry. Each stores 0 or 1
                // under its own key and then posts 8885, the code the menu's exit entry also
                // carries, to the main listener.
                if (msgType == 10041) {
                    ScreenUtil.saveInt(PlatformHelpers.decode(getEncodedShortsRef(), 70, 10, 1119), 0);
                    UiHelpers.post(AppHelpers.getMainListener(), 8885, null);
                    return;
                }
                if (msgType == 10042) {
                    ScreenUtil.saveInt(ScreenUtil.decode(getEncodedShortsRef(), 60, 10, 596), 1);
                    UiHelpers.post(AppHelpers.getMainListener(), 8885, null);
                    return;
                }
                switch (msgType) {
                    case 1000:
                        // The cast sits inside the try, so a non-String arg is reported like any
                        // other failure, and the screen is cleared either way.
                        try {
                            GameUtils.startGame(GameHelper.getRootKey(), (String) arg);
                        } catch (Exception e) {
                            GameHelper.reportError(e);
                        }
                        AppHelpers.clearScreen();
                        return;
                    case 1001:
                        // Clears the screen and undoes the input lock that resetInput sets.
                        AppHelpers.clearScreen();
                        inputLocked = false;
                        return;
                    case 1002:
                        {
                            // The key is a table entry followed by the slot index. A non-empty
                            // stored name marks the current scene as savable and writes the name
                            // with flag byte 1; a missing or empty one asks for a name instead.
                            CallDispatcher.clearAll();
                            StringBuilder sb = new StringBuilder();
                            CallDispatcher.appendText(sb,
                                    UiHelpers.decode(getEncodedShortsRef(), 49, 6, 1341));
                            GameGlobal.appendValue(sb, ScreenUtil.getSlotIndex());
                            String str = ByteUtil.loadString(DisplayUtil.toText(sb));
                            if (str != null && !PlatformHelpers.isSame(str, GameHelper.getEmptyText())) {
                                // ByteUtil.getScene() may be another scene than this one, and that
                                // scene's saveEnabled is the one set.
                                ByteUtil.getScene().saveEnabled = true;
                                AppHelpers.showBusy();
                                GameUtils.saveName(Helpers.getSaveData());
                                GameGlobal.writeName(Helpers.getSaveData(), str,
                                        GameHelper.getEmptyText(),
                                        _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShortsRef(), 55, 5, 3219), (byte) 1);
                                return;
                            }
                            ScreenUtil.requestName(Helpers.getSaveData(),
                                    GameHelper.getEmptyText());
                            return;
                        }
                    case 1003:
                        GameGlobal.showText(GameUtils.getHelpText());
                        return;
                    case 1004:
                        // Code 1004 is the only one that breaks out of the switch. It reaches the
                        // replaceWith call after the inner branch, so a restart also moves to the
                        // next screen.
                        ScreenUtil.restart();
                        break;
                    case 1005:
                        // Unlike code 1000, a failure here is only reported and the screen is not
                        // cleared.
                        try {
                            GameUtils.startGame(GameHelper.getRootKey(),
                                    GameHelper.decode(getEncodedShortsRef(), 24, 25, 3263));
                            return;
                        } catch (Exception e) {
                            GameHelper.reportError(e);
                            return;
                        }
                    default:
                        switch (msgType) {
                            case 2001:
                                // The toggle reads soundOn through GameUtils.isSoundOn rather than
                                // the field, then stores the opposite value.
                                if (GameUtils.isSoundOn(this)) {
                                    soundOn = false;
                                    return;
                                }
                                soundOn = true;
                                return;
                            case 2002:
                                onPauseOf(this);
                                return;
                            case 2003:
                                buildMenuOf(this);
                                return;
                            case 2004:
                                AppHelpers.openSettings(this);
                                return;
                            // Codes not listed are ignored.
                            default:
                                return;
                        }
                }
            } else {
                // Both panel texts are saved normalized, then the login goes out. The form stays:
                // buildSummary's checks and a refusal are answered on it, and an accepted login
                // moves on to the characters (ServerLink).
                DisplayUtil.saveString(CallDispatcher.decode(getEncodedShortsRef(), 80, 3, 2755),
                        Helpers.normalize(UiHelpers.getText(CallDispatcher.getPanelA(this))));
                DisplayUtil.saveString(CallDispatcher.decode(getEncodedShortsRef(), 83, 4, 2425),
                        Helpers.normalize(UiHelpers.getText(GameUtils.getPanelB(this))));
                ServerLink.signIn(this);
                return;
            }
            // Only code 1004 falls through to here.
            UiHelpers.replaceWith(AppHelpers.getNextScreen());
        } else {
            // State 1 ticks the game and 2 finishes it, 3 and 5 flush, 6 resumes, and any other
            // state does nothing.
            int state = CallDispatcher.getState();
            if (state != 1) {
                if (state != 2) {
                    if (state != 3 && state != 5) {
                        if (state == 6) {
                            ScreenUtil.resume();
                        }
                    } else {
                        Helpers.flush();
                    }
                } else {
                    CallDispatcher.finish();
                }
            } else {
                GameUtils.tick();
            }
        }
    }

    /**
     * Leaving the form (a screen shown over it, Helpers.close) skips the base's onPause: here that
     * name is registration (2002), which only its button runs.
     */
    @Override
    public void onLeave() {
        release();
    }

    /**
     * The checks run in order and the first failure is shown: empty A, then empty B, then A
     * shorter than 5. A that parses must be 8 to 12 long and start with one of two prefixes; A
     * that doesn't parse must give a result other than -1 from both getMatch calls. For example, a
     * 4-character A gets the short text before any parsing.
     */
    public void onPause() {
        if (PlatformHelpers.isSame(UiHelpers.getText(CallDispatcher.getPanelA(this)),
                GameHelper.getEmptyText())) {
            GameGlobal.showText(CallDispatcher.getBusyText());
        } else {
            // Panel A's text is made pending once it is non-empty, even if a later check fails.
            PlatformHelpers.setPending(UiHelpers.getText(CallDispatcher.getPanelA(this)));
            if (PlatformHelpers.isSame(UiHelpers.getText(GameUtils.getPanelB(this)),
                    GameHelper.getEmptyText())) {
                GameGlobal.showText(Helpers.getOkText());
            } else if (ByteUtil.length(UiHelpers.getText(CallDispatcher.getPanelA(this))) < 5) {
                GameGlobal.showText(CallDispatcher.getShortText());
            } else {
                String invalidReason;
                int numeric;
                try {
                    GameGlobal.parse(UiHelpers.getText(CallDispatcher.getPanelA(this)));
                    invalidReason = ByteUtil.length(UiHelpers.getText(CallDispatcher.getPanelA(this))) >= 8
                            && ByteUtil.length(UiHelpers.getText(CallDispatcher.getPanelA(this))) <= 12
                            && (Helpers.startsWith(UiHelpers.getText(CallDispatcher.getPanelA(this)),
                            PlatformHelpers.decode(getEncodedShortsRef(), 87, 1, 1372))
                            || Helpers.startsWith(UiHelpers.getText(CallDispatcher.getPanelA(this)),
                            ByteUtil.decode(getEncodedShortsRef(), 88, 2, 2993))) ? null
                            : UiHelpers.getInvalidNameText();
                    // numeric records which branch accepted A; the confirm text then uses the
                    // title prefix for 1 and the suffix for 0.
                    numeric = 1;
                } catch (Exception e) {
                    invalidReason = AppHelpers.getMatch(UiHelpers.getText(CallDispatcher.getPanelA(this)),
                            CallDispatcher.decode(getEncodedShortsRef(), 90, 1, 1112)) != -1
                            && AppHelpers.getMatch(UiHelpers.getText(CallDispatcher.getPanelA(this)),
                            CallDispatcher.decode(getEncodedShortsRef(), 91, 1, 1896)) != -1 ? null
                            : CallDispatcher.getDefaultValue();
                    numeric = 0;
                }
                if (invalidReason != null) {
                    GameGlobal.showText(invalidReason);
                } else {
                    ScreenView view = GameHelper.getCurrentScreen();
                    StringBuilder mainBuilder = new StringBuilder();
                    // The message is the confirm prefix, the chosen middle part, A, a separator
                    // and then B. Yes sends 4000 back to this scene, and Cancel sends 8882 to the
                    // default key.
                    CallDispatcher.appendText(mainBuilder, ScreenUtil.getConfirmPrefix());
                    StringBuilder middleBuilder;
                    String middleText;
                    if (numeric == 1) {
                        middleBuilder = new StringBuilder();
                        middleText = ScreenUtil.getTitlePrefix();
                    } else {
                        middleBuilder = new StringBuilder();
                        middleText = AppHelpers.getSuffix();
                    }
                    CallDispatcher.appendText(middleBuilder, middleText);
                    CallDispatcher.appendText(middleBuilder,
                            CallDispatcher.decode(getEncodedShortsRef(), 92, 2, 753));
                    CallDispatcher.appendText(mainBuilder, DisplayUtil.toText(middleBuilder));
                    CallDispatcher.appendText(mainBuilder,
                            UiHelpers.getText(CallDispatcher.getPanelA(this)));
                    CallDispatcher.appendText(mainBuilder,
                            GameGlobal.decode(getEncodedShortsRef(), 94, 1, 2114));
                    CallDispatcher.appendText(mainBuilder, ByteUtil.getSeparator());
                    CallDispatcher.appendText(mainBuilder, ByteUtil.decode(getEncodedShortsRef(), 95, 2, 802));
                    CallDispatcher.appendText(mainBuilder,
                            UiHelpers.getText(GameUtils.getPanelB(this)));
                    PlatformHelpers.showDialog(view, DisplayUtil.toText(mainBuilder),
                            new DialogView2(DisplayUtil.getYesLabel(), this, 4000, null), null,
                            new DialogView2(PlatformHelpers.getCancelLabel(), GameHelper.getDefaultKey(), 8882,
                            null));
                }
                // Recorded whenever the length check is passed, whether A was accepted or not.
                AppState.lastScreen = GameHelper.getCurrentScreen();
            }
        }
    }

    @Override
    public void onTick() {
        // When the countdown is positive and at least 1000 has passed since the last tick, it
        // drops by one. At 3, three such ticks reach 0 and close the current scene; after that the
        // first test fails, so close runs once.
        if (ScreenUtil.getCountdown() > 0
                && (currentTime = ScreenUtil.now()) - UiHelpers.getLastTick() >= 1000L) {
            short remaining = (short) (ScreenUtil.getCountdown() - 1);
            countdown = (short) remaining;
            if (remaining == 0) {
                Helpers.close(ByteUtil.getScene());
            }
            lastCountdownTime = CallDispatcher.currentTime();
        }
        // While versus mode waits for the opponent, both panels are made read-only and A gets a
        // title with a different middle entry. Otherwise only the titles are rebuilt, and
        // editability is left as it was.
        if (Helpers.isVersusMode(this) && !ScreenUtil.isOpponentReady(this)) {
            InputPanel sceneValue = CallDispatcher.getPanelA(this);
            StringBuilder sb = new StringBuilder();
            CallDispatcher.appendText(sb, ScreenUtil.getTitlePrefix());
            CallDispatcher.appendText(sb, GameUtils.decode(getEncodedShortsRef(), 97, 1, 2289));
            CallDispatcher.appendText(sb, AppHelpers.getSuffix());
            sceneValue.title = DisplayUtil.toText(sb);
            InputPanel backPanel = GameUtils.getPanelB(this);
            backPanel.title = ByteUtil.getSeparator();
            InputPanel sceneValue2 = CallDispatcher.getPanelA(this);
            sceneValue2.editable = false;
            backPanel.editable = false;
            UiHelpers.refresh(sceneValue2);
        } else {
            InputPanel sceneValue3 = CallDispatcher.getPanelA(this);
            StringBuilder sb2 = new StringBuilder();
            CallDispatcher.appendText(sb2, ScreenUtil.getTitlePrefix());
            CallDispatcher.appendText(sb2, AppHelpers.decode(getEncodedShortsRef(), 98, 1, 1385));
            CallDispatcher.appendText(sb2, AppHelpers.getSuffix());
            sceneValue3.title = DisplayUtil.toText(sb2);
            GameUtils.getPanelB(this).title = ByteUtil.getSeparator();
            UiHelpers.refresh(CallDispatcher.getPanelA(this));
        }
        UiHelpers.refresh(GameUtils.getPanelB(this));
        // The list size is read again on every pass, so entities added while processing are
        // reached in the same loop.
        for (int i = 0; i < AppHelpers.getSize(AppHelpers.getList()); i++) {
            PlatformHelpers.process((Entity) GameGlobal.getItem(AppHelpers.getList(), i));
        }
        // The transition starts only when all five conditions hold, and each tick that meets them
        // starts it again.
        if (PlatformHelpers.isVisible() && !CallDispatcher.isFrozen()
                && !CallDispatcher.isLocked() && !UiHelpers.isPaused()
                && !GameGlobal.hasPending()) {
            pendingTransition = false;
            Helpers.resetGame();
            AppHelpers.startTransition(Helpers.getSaveData());
        }
        // The offset wraps to 100 once it passes three screen widths plus 100; at width 240 that
        // happens after 820.
        if ((Limits.scrollOffset = ByteUtil.getScrollOffset() + 1) > DisplayUtil.getScreenWidth() * 3 + 100) {
            Limits.scrollOffset = 100;
        }
        // The animation, selection cycling and soft-key choice below run only while GameHelper has
        // no scene reference.
        if (GameHelper.getSceneRef() == null) {
            GameHelper.addItem(UiHelpers.decode(getEncodedShortsRef(), 99, 4, 1731), 0);
            GameHelper.addItem(UiHelpers.decode(getEncodedShortsRef(), 103, 4, 1514), 0);
            GameHelper.addItem(ByteUtil.decode(getEncodedShortsRef(), 107, 4, 1377), 0);
            Helpers.registerListener(this);
            GameHelper.addItem(CallDispatcher.decode(getEncodedShortsRef(), 111, 4, 3068), 0);
            GameHelper.addItem(ScreenUtil.decode(getEncodedShortsRef(), 115, 4, 2305), 0);
            // Bounce animation: the offset moves by the velocity, which changes by phase and flips direction.
            int speed = getVelocityOf(this);
            if (speed >= 0) {
                int offset = getOffsetXOf(this);
                int dir = getDirectionOf(this);
                // From offset -40, velocity 0, direction 1 and phase 2, the velocities go 2, 4 up
                // to 14 and the offsets -40, -38, -34 up to 2. At 2 the direction turns to -1 and
                // velocity drops to 14-4=10, so the offset falls to -8. It keeps falling until the
                // velocity reaches 0 or less and the direction flips back to 1.
                int newOffset = offsetX = offset + dir * speed;
                int step = getPhaseOf(this);
                int newSpeed = speed + dir * step;
                velocity = newSpeed;
                if (newSpeed <= 0) {
                    direction = dir * -1;
                }
                if (newOffset > 0) {
                    direction = getDirectionOf(this) * -1;
                    velocity = newSpeed - step * 2;
                }
            }
            GameHelper.addItem(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShortsRef(), 119, 4, 2264), 0);
            // Options cycle on every 100th count of Helpers.nextCount once a selection exists.
            if (getSelectedIndexOf(this) >= 0 && Helpers.nextCount() % 100 == 0) {
                advanceSelectionOf(this);
            }
            InputPanel panel;
            if (Helpers.isVersusMode(this) && !ScreenUtil.isOpponentReady(this)) {
                panel = CallDispatcher.getPanelA(this);
                panel.editable = false;
                GameUtils.getPanelB(this).editable = false;
            } else {
                InputPanel sceneValue4 = CallDispatcher.getPanelA(this);
                StringBuilder sb3 = new StringBuilder();
                CallDispatcher.appendText(sb3, ScreenUtil.getTitlePrefix());
                CallDispatcher.appendText(sb3, Helpers.decode(getEncodedShortsRef(), 123, 1, 969));
                CallDispatcher.appendText(sb3, AppHelpers.getSuffix());
                sceneValue4.title = DisplayUtil.toText(sb3);
                GameUtils.getPanelB(this).title = ByteUtil.getSeparator();
                panel = CallDispatcher.getPanelA(this);
            }
            UiHelpers.refresh(panel);
            UiHelpers.refresh(GameUtils.getPanelB(this));
            DialogView2 button;
            // While the opponent isn't ready, the right key is start and the left candidate is
            // help. Once ready, they are the registration button and the ad button.
            if (Helpers.isDebug() ? !ScreenUtil.isOpponentReady(this)
                    : !ScreenUtil.isOpponentReady(this)) {
                rightBuffer = getMenuButton2Of(this);
                button = getTimerButtonOf(this);
            } else {
                rightBuffer = getRightButtonOf(this);
                button = getAdButtonOf(this);
            }
            // The menu button that onBack or close made the left key stays there.
            if (leftBuffer != getPanelAMenuOf(this)) {
                leftBuffer = button;
            }
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    public void onBack() {
        // Versus mode closes the scene. Otherwise the form goes back to editing panel A with the
        // menu as the left key, which onTick and onFrame then keep.
        if (Helpers.isVersusMode(this)) {
            Helpers.close(this);
        } else {
            inputLocked = false;
            GameUtils.getPanelB(this).focused = false;
            CallDispatcher.getPanelA(this).focused = true;
            leftBuffer = getPanelAMenuOf(this);
        }
    }

    /**
     * Halves the gap to the target on each call. From -50 toward 100, the gap of 150 gives 25,
     * then 62, then 81. A gap of 1 shifts to 0, so the value stays one below; a gap of -1 shifts
     * to -1 and closes.
     */
    public void smoothScore() {
        int n = getTargetScoreOf(this);
        int n2 = getScoreValueOf(this);
        if (n != n2) {
            scoreValue = (n - n2 >> 1) + n2;
        }
    }

    /**
     * Shows the wait and loading views, then saves a record made of the fighter code, panel B's
     * text, a slot-keyed stored value and two table values. Last it stores the code and B's text
     * under their own keys.
     */
    protected void onNameEntered(String fighterCode) {
        editing = false;
        ScreenUtil.show(ByteUtil.getWaitView());
        AppHelpers.showBusy();
        ScreenUtil.show(UiHelpers.getLoadingView());
        statusText = UiHelpers.getText(GameUtils.getPanelB(this));
        SaveData record = Helpers.getSaveData();
        String opponentName = UiHelpers.getText(GameUtils.getPanelB(this));
        StringBuilder sb = new StringBuilder();
        CallDispatcher.appendText(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShortsRef(), 124, 6, 1913));
        GameGlobal.appendValue(sb, ScreenUtil.getSlotIndex());
        Helpers.saveRecord(record, fighterCode, opponentName,
                ByteUtil.loadString(DisplayUtil.toText(sb)),
                ByteUtil.loadString(GameGlobal.decode(getEncodedShortsRef(), 130, 6, 1777)),
                Helpers.decode(getEncodedShortsRef(), 136, 5, 1578));
        DisplayUtil.saveString(ScreenUtil.decode(getEncodedShortsRef(), 141, 3, 3167), fighterCode);
        DisplayUtil.saveString(ByteUtil.decode(getEncodedShortsRef(), 144, 4, 685),
                UiHelpers.getText(GameUtils.getPanelB(this)));
    }

    /** Draws text at (x, y) by anchor in the style's font and colour. */
    public void drawText(DrawCanvas canvas, TextStyle style, String text, int x, int y, int anchor) {
        style.font.drawColored(canvas, text, x, y, anchor, style.color);
    }

    /** Shows an ad now, without the versus-mode choice that scheduleAd offers. */
    public void showAd() {
        CallDispatcher.showAdPrompt(GameHelper.getDefaultKey(), ByteUtil.getScene());
    }

    public void scheduleAd() {
        // The next ad time is set 30000 past getTimeNow(), the same spacing buildSummary uses.
        AppState.nextAdTime = GameGlobal.getTimeNow() + 30000L;
        AdState.adIndex = 0;
        // In versus mode a choice is offered, and its codes 10019 and 10020 go to
        // Helpers.getAdListener() rather than onMessage. Otherwise the ad prompt shows at once.
        if (Helpers.isVersusMode(ByteUtil.getScene())) {
            ByteUtil.showOptions(AppHelpers.getAdMessage(),
                    new DialogView2(GameUtils.getAdLabel(), Helpers.getAdListener(), 10019, null),
                    new DialogView2(PlatformHelpers.getCancelLabel(), Helpers.getAdListener(), 10020, null));
        } else {
            CallDispatcher.showAdPrompt(GameHelper.getDefaultKey(), ByteUtil.getScene());
        }
    }

    @Override
    public void onFrame() {
        // The whole frame, including the base onFrame and the repaint, is skipped while the busy
        // flag is set.
        if (!GameUtils.isBusyFlag()) {
            if (Helpers.isDebug()) {
                DialogView2 dialog = getDialogViewOf(this);
                if (dialog != null && GameHelper.hasCommand(dialog)) {
                    CallDispatcher.clearDialog(getDialogViewOf(this));
                }
            }
            boolean[] keyStates = ByteUtil.getKeyStates();
            boolean up = keyStates[2];
            // Key 2 moves flag down and wraps 0 to 1; key 8 moves 0 to 1 and holds at 1. Either
            // way flag stays 0 or 1: pressing key 2 at 0 gives -1, which becomes 1.
            if (up ? (flag = getFlagOf(this) - 1) < 0 : keyStates[8] && (flag = getFlagOf(this) + 1) > 1) {
                flag = 1;
            }
            if (up || keyStates[8]) {
                GameUtils.requestRepaint();
                // Focus follows flag unless versus mode is waiting for the opponent; then the key
                // still changes flag but leaves focus alone.
                if (!Helpers.isVersusMode(this) || ScreenUtil.isOpponentReady(this)) {
                    int selectedPanel = getFlagOf(this);
                    if (selectedPanel == 1) {
                        CallDispatcher.getPanelA(this).focused = false;
                        GameUtils.getPanelB(this).focused = true;
                    } else {
                        if (selectedPanel == 0) {
                            CallDispatcher.getPanelA(this).focused = true;
                        } else {
                            CallDispatcher.getPanelA(this).focused = false;
                        }
                        GameUtils.getPanelB(this).focused = false;
                    }
                }
            }
            DialogView2 button;
            if (Helpers.isDebug() ? !ScreenUtil.isOpponentReady(this)
                    : !ScreenUtil.isOpponentReady(this)) {
                rightBuffer = getMenuButton2Of(this);
                button = getTimerButtonOf(this);
            } else {
                rightBuffer = getRightButtonOf(this);
                button = getAdButtonOf(this);
            }
            if (leftBuffer != getPanelAMenuOf(this)) {
                leftBuffer = button;
            }
            // A tap checked by GameGlobal.isInside against panel A's rectangle, then panel B's,
            // moves both flag and focus. A tap outside both changes nothing.
            if (GameUtils.isVisibleFlag()
                    && (!Helpers.isVersusMode(this) || ScreenUtil.isOpponentReady(this))) {
                InputPanel first = CallDispatcher.getPanelA(this);
                InputPanel other;
                if (GameGlobal.isInside(Helpers.getX(first),
                        PlatformHelpers.getY(first),
                        UiHelpers.getPanelWidth(first), UiHelpers.getPanelHeight(first))) {
                    flag = 0;
                    CallDispatcher.getPanelA(this).focused = true;
                    other = GameUtils.getPanelB(this);
                    other.focused = false;
                } else {
                    InputPanel second = GameUtils.getPanelB(this);
                    if (GameGlobal.isInside(Helpers.getX(second),
                            PlatformHelpers.getY(second),
                            UiHelpers.getPanelWidth(second),
                            UiHelpers.getPanelHeight(second))) {
                        flag = 1;
                        GameUtils.getPanelB(this).focused = true;
                        other = CallDispatcher.getPanelA(this);
                        other.focused = false;
                    }
                }
            }
            if (!Helpers.isDebug()) {
                InputPanel sceneValue = CallDispatcher.getPanelA(this);
                // The focus target is the focused panel: B once a key or a tap (this frame's
                // too) has moved the focus to it, else A, so a tap on A brings A back to be corrected.
                focusedItem = GameUtils.toFocusable(!sceneValue.focused
                        ? GameUtils.getPanelB(this) : sceneValue);
            }
            // Clicks on the remember switch are passed to CallDispatcher.handleClick here, not
            // through onMessage.
            if (app.game.GameHelper.isClicked(leftButton)) {
                CallDispatcher.handleClick(leftButton);
            }
            // The base onFrame runs only after focus and soft keys are settled for this frame.
            super.onFrame();
            GameUtils.requestRepaint();
        }
    }

    protected void buildMenu() {
        // Settings, help, more and exit always appear. Restart appears only outside versus mode,
        // and one of sound or music is chosen by whether the stored int reads 1.
        MenuList menu = new MenuList(GameUtils.decode(getEncodedShortsRef(), 148, 11,
                1118));
        ByteUtil.addCommand(menu, new DialogView2(UiHelpers.getSettingsLabel(), this, 2004, null));
        if (!Helpers.isVersusMode(this)) {
            ByteUtil.addCommand(menu,
                    new DialogView2(ScreenUtil.getRestartLabel(), this, 1004, null));
        }
        ByteUtil.addCommand(menu, new DialogView2(ScreenUtil.getHelpLabel(), this, 1003, null));
        ByteUtil.addCommand(menu,
                new DialogView2(DisplayUtil.getMoreLabel(), this, 1005, null));
        ByteUtil.addCommand(menu,
                DisplayUtil.readInt(ByteUtil.decode(getEncodedShortsRef(), 159, 10, 3243)) == 1
                ? new DialogView2(GameUtils.getSoundKey(), this, 10041, null)
                : new DialogView2(ByteUtil.getMusicKey(), this, 10042, null));
        // Exit goes to the default key with code 8885, the same code the sound and music entries
        // post after storing their choice.
        ByteUtil.addCommand(menu,
                new DialogView2(ScreenUtil.getExitLabel(), GameHelper.getDefaultKey(), 8885, null));
        AppHelpers.showMenu(CallDispatcher.getHeaderKey(), menu, 0);
    }

    @Override
    public void onEnter() {
        // The busy state is set and the focus is placed before the base onEnter runs. In debug
        // layout neither panel starts focused.
        GameUtils.setBusy(ByteUtil.getMenuState());
        InputPanel sceneValue = CallDispatcher.getPanelA(this);
        sceneValue.focused = true;
        GameUtils.getPanelB(this).focused = false;
        if (Helpers.isDebug()) {
            sceneValue.focused = false;
        }
        DisplayUtil.setMode(0);
        super.onEnter();
    }

    @Override
    public void onDraw(DrawCanvas canvas) {
        GameHelper.addItem(GameGlobal.decode(getEncodedShortsRef(), 169, 4, 2530), 1);
        GameGlobal.setGraphics(canvas);
        GameHelper.addItem(AppHelpers.decode(getEncodedShortsRef(), 173, 4, 1458), 2);
        // centerY is read before the panels are moved below, so the image uses panel A's y from
        // the previous draw. It is 50 above that y, or 45 on screens 220 or shorter.
        int centerY = PlatformHelpers.getY(CallDispatcher.getPanelA(this)) - 50;
        if (CallDispatcher.getScreenHeight() <= 220) {
            centerY += 5;
        }
        Helpers.drawText(ScreenUtil.getSmallFont(), canvas, GameGlobal.getTitle(),
                DisplayUtil.getScreenWidth() - 2, 17, 1, DisplayUtil.getAnchor());
        TextMetrics font;
        int textX;
        int textY;
        // The second text uses the same rule as the constructor's dialog: 15 above the bottom in
        // state 1 outside debug, otherwise at y 2.
        if (CallDispatcher.getState() == 1 && !Helpers.isDebug()) {
            font = ScreenUtil.getSmallFont();
            textX = DisplayUtil.getScreenWidth() - 2;
            textY = CallDispatcher.getScreenHeight() - 15;
        } else {
            font = ScreenUtil.getSmallFont();
            textX = DisplayUtil.getScreenWidth() - 2;
            textY = 2;
        }
        Helpers.drawText(font, canvas,
                GameHelper.decode(getEncodedShortsRef(), 177, 25, 626), textX, textY, 1,
                DisplayUtil.getAnchor());
        // The body, the panels and the base onDraw are drawn only when neither helper holds a
        // scene reference. The panels also need no current view.
        if (GameHelper.getSceneRef() == null && GameUtils.getSceneRef() == null) {
            if (CallDispatcher.getCurrentView() == null) {
                // The box starts 10 above bodyTop and is 105 tall, 180 wide on screens 200 or
                // wider and 160 on narrower ones.
                int hitboxWidth = DisplayUtil.getScreenWidth() >= 200 ? 180 : 160;
                DisplayUtil.drawBox(canvas, getBodyXOf(this), getBodyTopOf(this) - 10, hitboxWidth, 105, -1,
                        true);
                if (CallDispatcher.getScreenHeight() > 160) {
                    BitmapWrapper state = CallDispatcher.getSelectedResource();
                    if (state != null) {
                        GameUtils.drawTile(canvas, state, ScreenUtil.getCenterX(), centerY, 3);
                    }
                }
                GameHelper.addItem(AppHelpers.decode(getEncodedShortsRef(), 202, 4, 1073), 1);
                int width = DisplayUtil.getScreenWidth();
                int n = 184 >= width ? 152 : 184;
                int left = width / 2 - n / 2;
                bodyX = left;
                InputPanel first = CallDispatcher.getPanelA(this);
                first.posX = left + 10;
                int top = getBodyTopOf(this);
                first.posY = top + 20;
                InputPanel backPanel = GameUtils.getPanelB(this);
                // Panel B takes panel A's x and sits 55 below bodyTop, 35 under A.
                backPanel.posX = left + 10;
                backPanel.posY = top + 55;
                AppHelpers.drawPanel(first, canvas);
                AppHelpers.drawPanel(GameUtils.getPanelB(this), canvas);
                leftButton.draw(canvas);
                // Screens narrower than 176 also get labels 35 left of each panel and 7 below its
                // top, plus a footer centered 32 below panel B.
                if (DisplayUtil.getScreenWidth() < 176) {
                    TextMetrics font1 = GameUtils.getSharedFont();
                    StringBuilder sb = new StringBuilder();
                    CallDispatcher.appendText(sb, DisplayUtil.getPlayerOneLabel());
                    CallDispatcher.appendText(sb,
                            PlatformHelpers.decode(getEncodedShortsRef(), 206, 1, 1812));
                    String label = DisplayUtil.toText(sb);
                    InputPanel panelARef = CallDispatcher.getPanelA(this);
                    GameHelper.drawText(font1, canvas, label,
                            Helpers.getX(panelARef) - 35,
                            PlatformHelpers.getY(panelARef) + 7, 0);
                    TextMetrics font2 = GameUtils.getSharedFont();
                    StringBuilder sb2 = new StringBuilder();
                    CallDispatcher.appendText(sb2, ByteUtil.getPlayerTwoLabel());
                    CallDispatcher.appendText(sb2,
                            _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShortsRef(), 207, 1, 2374));
                    String text = DisplayUtil.toText(sb2);
                    InputPanel panelBRef = GameUtils.getPanelB(this);
                    GameHelper.drawText(font2, canvas, text,
                            Helpers.getX(panelBRef) - 35,
                            PlatformHelpers.getY(panelBRef) + 7, 0);
                    TextMetrics font3 = GameUtils.getSharedFont();
                    StringBuilder sb3 = new StringBuilder();
                    CallDispatcher.appendText(sb3, AppHelpers.getResultPrefix());
                    CallDispatcher.appendText(sb3,
                            AppHelpers.decode(getEncodedShortsRef(), 208, 2, 563));
                    CallDispatcher.appendText(sb3, ScreenUtil.getFooterText());
                    GameHelper.drawText(font3, canvas,
                            DisplayUtil.toText(sb3), DisplayUtil.getScreenWidth() / 2,
                            PlatformHelpers.getY(GameUtils.getPanelB(this)) + 32, 2);
                }
            }
            super.onDraw(canvas);
        }
    }

    public void drawTitle() {
        String defaultText;
        // With sound on, it stores 1, then the trimmed and normalized texts of A and B under two
        // keys. Otherwise it stores 2 and the empty text under two keys, one of them the key that
        // takes B's text.
        if (GameUtils.isSoundOn(this)) {
            ScreenUtil.saveInt(GameGlobal.decode(getEncodedShortsRef(), 210, 5, 1694), 1);
            DisplayUtil.saveString(GameHelper.decode(getEncodedShortsRef(), 215, 3, 1257),
                    Helpers.normalize(ByteUtil.trim(UiHelpers.getText(CallDispatcher.getPanelA(this)))));
            defaultText = Helpers.normalize(ByteUtil.trim(UiHelpers.getText(GameUtils.getPanelB(this))));
        } else {
            ScreenUtil.saveInt(UiHelpers.decode(getEncodedShortsRef(), 222, 5, 2721), 2);
            defaultText = GameHelper.getEmptyText();
            DisplayUtil.saveString(ScreenUtil.decode(getEncodedShortsRef(), 227, 3, 2510),
                    GameHelper.getEmptyText());
        }
        DisplayUtil.saveString(ScreenUtil.decode(getEncodedShortsRef(), 218, 4, 605), defaultText);
    }

    /**
     * Locks input with panel A focused; close, onBack and code 1001 undo it.
     */
    public void resetInput() {
        AppHelpers.clearScreen();
        GameGlobal.showText(AppHelpers.getInputHint());
        inputLocked = true;
        GameUtils.getPanelB(this).focused = false;
        CallDispatcher.getPanelA(this).focused = true;
    }

    /**
     * It builds three status lines, then reads a stored name and password; the slot index picks
     * the keys for the saved flag and the versus fallback.
     */
    public void buildSummary() {
        StringBuilder sb = new StringBuilder();
        CallDispatcher.appendText(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShortsRef(), 230, 9, 724));
        StringBuilder sb2 = new StringBuilder();
        CallDispatcher.appendText(sb2, Helpers.decode(getEncodedShortsRef(), 239, 6, 1301));
        GameGlobal.appendValue(sb2, ScreenUtil.getSlotIndex());
        CallDispatcher.appendText(sb,
                ByteUtil.loadString(DisplayUtil.toText(sb2)));
        GameHelper.setStatusText(DisplayUtil.toText(sb));
        String text2 = ByteUtil.loadString(GameUtils.decode(getEncodedShortsRef(), 245, 3, 1244));
        String defaultName = ByteUtil.loadString(CallDispatcher.decode(getEncodedShortsRef(), 248, 4, 2351));
        // saveEnabled is true only when no stored name exists, the slot-keyed value is non-null
        // and the second slot-keyed value is not the empty text.
        if (text2 == null || PlatformHelpers.isSame(text2, GameHelper.getEmptyText())) {
            StringBuilder labelText = new StringBuilder();
            CallDispatcher.appendText(labelText, GameHelper.decode(getEncodedShortsRef(), 284, 6, 2360));
            GameGlobal.appendValue(labelText, ScreenUtil.getSlotIndex());
            if (ByteUtil.loadString(DisplayUtil.toText(labelText)) != null) {
                StringBuilder bgLabelText = new StringBuilder();
                CallDispatcher.appendText(bgLabelText,
                        _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedShortsRef(), 290, 6, 2109));
                GameGlobal.appendValue(bgLabelText, ScreenUtil.getSlotIndex());
                if (!PlatformHelpers.isSame(ByteUtil.loadString(DisplayUtil.toText(bgLabelText)),
                        GameHelper.getEmptyText())) {
                    saveEnabled = true;
                } else {
                    saveEnabled = false;
                }
            } else {
                saveEnabled = false;
            }
        } else {
            saveEnabled = false;
        }
        StringBuilder sb6 = new StringBuilder();
        CallDispatcher.appendText(sb6, GameHelper.decode(getEncodedShortsRef(), 252, 11, 1195));
        UiHelpers.appendStatus(sb6, Helpers.isVersusMode(this));
        GameHelper.setStatusText(DisplayUtil.toText(sb6));
        // In versus mode a missing name is read from a slot-keyed key instead, and the password
        // becomes a fixed one-entry value.
        if ((text2 == null || PlatformHelpers.isSame(text2, GameHelper.getEmptyText()))
                && Helpers.isVersusMode(this)) {
            StringBuilder sb9 = new StringBuilder();
            CallDispatcher.appendText(sb9, PlatformHelpers.decode(getEncodedShortsRef(), 263, 6, 2395));
            GameGlobal.appendValue(sb9, ScreenUtil.getSlotIndex());
            text2 = ByteUtil.loadString(DisplayUtil.toText(sb9));
            defaultName = GameHelper.decode(getEncodedShortsRef(), 269, 1, 391);
        }
        StringBuilder sb10 = new StringBuilder();
        CallDispatcher.appendText(sb10, UiHelpers.decode(getEncodedShortsRef(), 270, 7, 905));
        CallDispatcher.appendText(sb10, text2);
        CallDispatcher.appendText(sb10, PlatformHelpers.decode(getEncodedShortsRef(), 277, 7, 2771));
        CallDispatcher.appendText(sb10, defaultName);
        GameHelper.setStatusText(DisplayUtil.toText(sb10));
        // A null or empty name, or a null password, ends at the busy text. An empty password
        // focuses panel B with flag 1. Anything else writes the name with byte 1 in versus mode
        // and 0 otherwise.
        if (text2 != null && defaultName != null && !PlatformHelpers.isSame(text2, GameHelper.getEmptyText())) {
            if (PlatformHelpers.isSame(defaultName, GameHelper.getEmptyText())) {
                // No password: the form says so, as registration's check does, and takes it.
                GameGlobal.showText(Helpers.getOkText());
                flag = 1;
                CallDispatcher.getPanelA(this).focused = false;
                InputPanel backPanel = GameUtils.getPanelB(this);
                backPanel.focused = true;
                if (!Helpers.isDebug()) {
                    focusedItem = GameUtils.toFocusable(backPanel);
                }
            } else {
                if (!ByteUtil.isConnected(DisplayUtil.getConnection())) {
                    AppHelpers.showBusy();
                }
                GameGlobal.writeName(Helpers.getSaveData(), text2, defaultName,
                        ScreenUtil.decode(getEncodedShortsRef(), 296, 5, 2463),
                        Helpers.isVersusMode(this) ? (byte) 1 : (byte) 0);
                StringBuilder sb14 = new StringBuilder();
                CallDispatcher.appendText(sb14,
                        GameGlobal.getNameLabel(PlatformHelpers.getPlayerRef(this)));
                CallDispatcher.appendText(sb14,
                        GameGlobal.decode(getEncodedShortsRef(), 301, 10, 2876));
                CallDispatcher.appendText(sb14, text2);
                GameHelper.setStatusText(DisplayUtil.toText(sb14));
                // The dispatcher is cleared when the connection has started; otherwise the stop
                // text is shown. In both cases flag returns to 0 and the next ad is pushed 30000
                // ahead.
                if (GameUtils.isStarted(DisplayUtil.getConnection())) {
                    CallDispatcher.clearAll();
                } else {
                    GameGlobal.showText(AppHelpers.getStopText());
                }
                flag = 0;
                if (!Helpers.isVersusMode(this)) {
                    PlatformHelpers.showAd(this);
                }
                AppState.nextAdTime = GameGlobal.getTimeNow() + 30000L;
            }
        } else {
            // No account: nothing is sent and the form says so, as registration's check does.
            GameGlobal.showText(CallDispatcher.getBusyText());
        }
    }

    public void resetScore() {
        // -50 sits below any target smoothScore aims at here, so the score then climbs toward its
        // target, halving the gap each call.
        scoreValue = -50;
    }

    /** The bonus a stage of the given level gives: ten points a level. */
    public static int bonusFor(int level) {
        // Zero and negative levels give 0 and level 3 gives 30. Levels above 214748364 overflow
        // int.
        return level > 0 ? level * 10 : 0;
    }

    /** Every cell of the scene's tables is drawn in the small text style. */
    public static TextStyle styleFor(int row, int column) {
        return TextStyle.smallStyle;
    }

    public static void flushInput() {
        // Calls clearInput on the GameHelper named by its full package, not the imported
        // game.GameHelper.
        com.bradetro.dragonball.GameHelper.clearInput();
    }

    /** Undoes resetInput: input is unlocked, panel A takes the focus and the menu button becomes pending. */
    public void close() {
        inputLocked = false;
        // It reads the panel fields directly rather than through the guarded accessors.
        panelB.focused = false;
        panelA.focused = true;
        leftBuffer = getPanelAMenuOf(this);
    }

    public void start() {
        // started and paused are static and shared by every scene, while finished belongs to this
        // one.
        started = true;
        finished = false;
        paused = false;
    }

    public void stop() {
        // paused is left as it was; start clears it.
        started = false;
        finished = true;
    }

    public void pause() {
        paused = true;
    }

    public void restart() {
        // Score and stage drop to 0 before start clears finished and paused.
        score = 0;
        stage = 0;
        start();
    }

    public boolean isOver() {
        return finished;
    }

    /** Seconds left on the scene's countdown. */
    public int remaining() {
        return countdown;
    }

    public void grant(Reward reward) {
        // Adds the amount as given, with no cap. A negative amount lowers the score, and int
        // addition wraps on overflow.
        score += reward.amount;
    }
}
