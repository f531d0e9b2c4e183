/*
 * Runs the game's main menu screen. It builds a column of menu buttons from stored values and file
 * checks, and sends each button's action number into onMessage. update and handlePendingInput poll
 * frames, timers and key flags, and draw paints the header, status line, buttons, logo and a
 * loading bar. Nearly all state is held in public static fields that the helper classes and other
 * screens also read and write, so every MainScreen instance shares them. Text comes from the short
 * table through decode helpers, each called with an offset, a length and a key. Slot data is
 * filled either from a binary record (loadGameData) or from delimited text (parseTable), and
 * saveGameData writes the per-slot fields back in the order loadGameData reads them.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameSupport;
import app.game.GameScreen;

/**
 * Menu screen. The instance fields hold this screen's buttons and dialogs; the static fields are
 * shared with every other screen and helper.
 */
public class MainScreen extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static DialogView2 defaultButton;
    public static boolean playing;
    public static boolean inputLocked;
    public static Object owner;
    public static int barColor;
    public static int barFillColor;
    public static int barFont;
    public static MainScreen instance;
    public static int viewMode;
    /** Loading progress in percent, 0 to 100; 100 closes the overlay dialog. */
    public static int progress;
    public static String saveFile;
    public static int stepCount;
    public static String lastLabel;
    public static int round;
    /**
     * Starts at -1. Messages 1 and 4 set it to 0, and selectSlot sets it back to -1.
     */
    public static int lastKey = -1;
    public static String tag;
    public static boolean playPending;
    /**
     * Cleared to 0 by startNewGame, startPlay and message-driven restarts.
     */
    public static int elapsed;
    /**
     * Index of the highlighted menu button. handlePendingInput moves it with wraparound, and the
     * constructor and showPrompt put it back at 0.
     */
    public static int selected;
    public static int saveVersion;
    /**
     * Set to 0 on several resets. update writes timerValue() + 1 into it and wraps it to 0 once
     * that passes 100000.
     */
    public static int idleTicks;
    /**
     * Countdown value. update writes tickIndex() - 1 into it while that is positive, and onEvent,
     * selectSlot and update raise it to 30.
     */
    public static int delay;
    public static boolean started;
    /**
     * Starts true. Messages 1 and 4 clear it; reset, selectSlot and message 19 (off platform 1)
     * set it again.
     */
    public static boolean paused = true;
    public static boolean hasSave;
    public static int frames;
    /** The sprite frames of the menu's animations. */
    public static SpriteFrame[] spriteFrames;
    /**
     * Holds the board flags value captured when a slot item (action 6) is chosen.
     */
    public static int savedMode;
    public static DialogView2 pendingDialog;
    public static boolean busy;
    public static boolean ready;
    public static boolean dialogShown;
    /**
     * Created by message 2 and by showPrompt. update drops it when not playing and either frozen
     * or at 100 percent, and paintOverlay draws it last.
     */
    public static DialogView2 overlayDialog;
    /**
     * names, values, codes and kinds are parallel per-slot arrays of equal length, filled together
     * by loadGameData or parseTable.
     */
    public static String[] names;
    /**
     * Trailing byte of the slot record or the last row of the text table. saveGameData also sets
     * it before writing.
     */
    public static byte count;
    /**
     * Allocated with two entries, by parseTable only.
     */
    public static boolean[] flags;
    public static short[] codes;
    public static byte[] kinds;
    public static short lastCode;
    /**
     * Cleared by resume, resetState and reset.
     */
    public static boolean loaded;
    public static String[] values;
    // Screen state that the accessor hubs and the other screens read and set.
    public static BitmapWrapper background;
    public static BitmapWrapper borderImage;
    public static BitmapWrapper cornerImage;
    public static BitmapWrapper frameImage;
    public static BitmapWrapper panelImage;
    public static String mainText;
    public static MenuItemData[] items;
    public static int[] keys;
    public static long[] timestamps;
    public static int choice;
    public static int connectionStatus;
    public static int lastState;
    public static int modeIndex;
    public static int pendingCount;
    public static int stage;
    public static int tones;
    public static int viewWidth;
    public static int viewHeight;
    public static byte state;
    public static boolean connected;
    public static boolean done;
    public static boolean isActiveA;
    public static boolean loading;
    public static boolean mapLoaded;
    public static boolean menuOpen;
    public static boolean menuVisible;
    public static boolean popupVisible;
    public static boolean shown;
    public static boolean timerArmed;
    public static boolean visible;
    /**
     * buffer, popup, inputText and tick belong to this instance only. clear resets all four, and
     * hasFocus and paintOverlay read popup.
     */
    public DialogView2 buffer;
    public DialogView2 popup;
    public ClientState client;
    public String inputText;
    public int[] offsets;
    public long startTime;
    public int tick;
    // Encoded string table read by the decode helpers.
    private static final short[] tableData = {1888, 1631, 1814, 1858, 1860, 6611, 1814, 1799, 1804, 1799, 1799, 1796, 1816,
            1796, 1799, 1797, 1816, 1807, 1794, 1816, 1796, 1797, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1798, 1818,
            1888, 1631, 1814, 1858, 1860, 6611, 1814, 1796, 1804, 1796, 1799, 1798, 1816, 1796, 1799, 1799, 1816, 1799,
            1798, 1807, 1816, 1799, 1807, 1807, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1798, 1818, 1888, 1631, 1814,
            1858, 1860, 6611, 1814, 1797, 1804, 1799, 1799, 1796, 1816, 1796, 1799, 1797, 1816, 1806, 1795, 1816, 1806,
            1806, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1798, 1818, 1888, 1631, 1814, 1858, 1860, 6611, 1814, 1794,
            1804, 1796, 1793, 1816, 1798, 1816, 1799, 1796, 1816, 1799, 1792, 1794, 1804, 1799, 1794, 1794, 1794, 1795,
            1804, 1798, 1818, 1888, 1631, 1814, 1858, 1860, 6611, 1814, 1795, 1804, 1796, 1793, 1816, 1798, 1816, 1799,
            1796, 1816, 1799, 1792, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1798, 1818, 1888, 1631, 1814, 1858, 1860,
            6611, 1814, 1792, 1804, 1796, 1793, 1816, 1798, 1816, 1799, 1796, 1816, 1799, 1793, 1797, 1804, 1799, 1794,
            1794, 1794, 1795, 1804, 1798, 1818, 1888, 1631, 1814, 1858, 1860, 6611, 1814, 1793, 1804, 1799, 1799, 1796,
            1816, 1796, 1799, 1797, 1816, 1807, 1794, 1816, 1796, 1796, 1797, 1804, 1799, 1794, 1794, 1794, 1795, 1804,
            1798, 1818, 1888, 1631, 1814, 1858, 1860, 6611, 1814, 1806, 1804, 1796, 1793, 1816, 1798, 1816, 1799, 1794,
            1816, 1792, 1792, 1804, 1799, 1794, 1794, 1794, 1792, 1804, 1798, 1818, 1888, 1631, 1814, 1858, 1860, 6611,
            1814, 1807, 1804, 1796, 1793, 1816, 1798, 1816, 1799, 1794, 1816, 1792, 1792, 1804, 1799, 1794, 1794, 1794,
            1793, 1804, 1798, 1818, 1888, 1631, 1814, 1858, 1860, 6611, 1814, 1799, 1798, 1804, 1796, 1793, 1816, 1798,
            1816, 1799, 1794, 1816, 1792, 1792, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1798, 1818, 1888, 1631, 1814,
            1858, 1860, 6611, 1814, 1799, 1799, 1804, 1799, 1799, 1796, 1816, 1796, 1799, 1797, 1816, 1806, 1795, 1816,
            1797, 1795, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1798, 1818, 1888, 1987, 1814, 1575, 2006, 1887, 1814,
            1882, 1887, 2012, 1880, 1814, 1856, 1631, 1814, 1858, 1860, 6611, 1804, 1796, 1793, 1816, 1798, 1816, 1799,
            1796, 1816, 1799, 1793, 1797, 1804, 1796, 1798, 1798, 1798, 1798, 1804, 1798, 1818, 1891, 1880, 1887, 1856,
            1875, 1860, 1861, 1875, 1814, 1799, 1804, 1795, 1796, 1816, 1793, 1794, 1816, 1796, 1797, 1798, 1816, 1796,
            1796, 1804, 1799, 1794, 1794, 1794, 1795, 1804, 1799, 1818, 1912, 1879, 1873, 1879, 1804, 1795, 1796, 1816,
            1793, 1794, 1816, 1796, 1797, 1798, 1816, 1796, 1796, 1804, 1799, 1794, 1794, 1794, 1792, 1804, 1796, 1818,
            1798, 1818, 1798, 2910, 2929, 2935, 2929, 2858, 2932, 2914, 2929, 2935, 2943, 2942, 2878, 2937, 2942, 2932,
            2943, 2942, 2929, 2935, 2929, 2878, 2931, 2943, 2941, 2858, 2849, 2852, 2852, 2852, 2854, 2858, 2850, 2876,
            2850, 2876, 2848, 2669, 2626, 2628, 2626, 2585, 2582, 2577, 2573, 2580, 2583, 2573, 2577, 2576, 2579, 2573,
            2577, 2577, 2585, 2578, 2583, 2583, 2583, 2581, 2585, 2577, 2575, 2577, 2575, 2579, 3230, 3237, 3234, 3261,
            3246, 3257, 3256, 3246, 3307, 3322, 3313, 3247, 3257, 3242, 3244, 3236, 3237, 3301, 3234, 3237, 3247, 3236,
            3237, 3242, 3244, 3242, 3301, 3240, 3236, 3238, 3313, 3322, 3327, 3327, 3327, 3326, 3313, 3322, 3303, 3322,
            3303, 3323, 989, 998, 993, 1022, 1005, 1018, 1019, 1005, 936, 953, 946, 957, 954, 934, 959, 956, 934, 954,
            955, 952, 934, 954, 954, 946, 953, 956, 956, 956, 957, 946, 953, 932, 953, 932, 952, 2377, 2166, 2367, 2411,
            2413, 6138, 2367, 2350, 2341, 2350, 2350, 2349, 2353, 2349, 2350, 2348, 2353, 2342, 2347, 2353, 2349, 2348,
            2341, 2350, 2347, 2347, 2347, 2346, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367, 2349, 2341,
            2349, 2350, 2351, 2353, 2349, 2350, 2350, 2353, 2350, 2351, 2342, 2353, 2350, 2342, 2342, 2341, 2350, 2347,
            2347, 2347, 2346, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367, 2348, 2341, 2350, 2350, 2349,
            2353, 2349, 2350, 2348, 2353, 2343, 2346, 2353, 2343, 2343, 2341, 2350, 2347, 2347, 2347, 2346, 2341, 2351,
            2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367, 2347, 2341, 2349, 2344, 2353, 2351, 2353, 2350, 2349, 2353,
            2350, 2345, 2347, 2341, 2350, 2347, 2347, 2347, 2346, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138,
            2367, 2346, 2341, 2349, 2344, 2353, 2351, 2353, 2350, 2349, 2353, 2350, 2345, 2341, 2350, 2347, 2347, 2347,
            2346, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367, 2345, 2341, 2349, 2344, 2353, 2351, 2353,
            2350, 2349, 2353, 2350, 2344, 2348, 2341, 2350, 2347, 2347, 2347, 2346, 2341, 2351, 2355, 2377, 2166, 2367,
            2411, 2413, 6138, 2367, 2344, 2341, 2350, 2350, 2349, 2353, 2349, 2350, 2348, 2353, 2342, 2347, 2353, 2349,
            2349, 2348, 2341, 2350, 2347, 2347, 2347, 2346, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367,
            2343, 2341, 2349, 2344, 2353, 2351, 2353, 2350, 2347, 2353, 2345, 2345, 2341, 2350, 2347, 2347, 2347, 2345,
            2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367, 2342, 2341, 2349, 2344, 2353, 2351, 2353, 2350,
            2347, 2353, 2345, 2345, 2341, 2350, 2347, 2347, 2347, 2344, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413,
            6138, 2367, 2350, 2351, 2341, 2349, 2344, 2353, 2351, 2353, 2350, 2347, 2353, 2345, 2345, 2341, 2350, 2347,
            2347, 2347, 2346, 2341, 2351, 2355, 2377, 2166, 2367, 2411, 2413, 6138, 2367, 2350, 2350, 2341, 2350, 2350,
            2349, 2353, 2349, 2350, 2348, 2353, 2343, 2346, 2353, 2348, 2346, 2341, 2350, 2347, 2347, 2347, 2346, 2341,
            2351, 2355, 2377, 2538, 2367, 2062, 2559, 2422, 2367, 2419, 2422, 2549, 2417, 2367, 2409, 2166, 2367, 2411,
            2413, 6138, 2341, 2349, 2344, 2353, 2351, 2353, 2350, 2349, 2353, 2350, 2344, 2348, 2341, 2349, 2351, 2351,
            2351, 2351, 2341, 2351, 2355, 2378, 2417, 2422, 2409, 2426, 2413, 2412, 2426, 2367, 2350, 2341, 2346, 2349,
            2353, 2344, 2347, 2353, 2349, 2348, 2351, 2353, 2349, 2349, 2341, 2350, 2347, 2347, 2347, 2346, 2341, 2350,
            2355, 2385, 2430, 2424, 2430, 2341, 2346, 2349, 2353, 2344, 2347, 2353, 2349, 2348, 2351, 2353, 2349, 2349,
            2341, 2350, 2347, 2347, 2347, 2345, 2341, 2349, 2355, 2351, 2355, 2351, 2539, 2535, 2533, 2470, 2555, 2535,
            2534, 2545, 2541, 2554, 2529, 2539, 2555, 2555, 2535, 2534, 2470, 2529, 2533, 2541, 2529, 2578, 5272, 2620,
            2677, 2621, 2618, 2593, 2617, 2620, 2619, 2608, 2908, 2911, 2897, 2900, 2832, 2915, 2899, 2882, 2901, 2901,
            2910, 2829, 2832, 2999, 3044, 3058, 3067, 3058, 3060, 3043, 2986, 2999, 1442, 2961, 946, 942, 912, 917, 914,
            919, 430, 434, 396, 393, 398, 395, 3199, 3197, 3197, 1648, 1654, 1632, 1655, 1604, 1642, 2793, 2799, 2809,
            2798, 2781, 2803, 3057, 3063, 3041, 3062, 3013, 3051, 2787, 2789, 2803, 2788, 2775, 2809, 1895, 1917, 719,
            719, 719, 493, 504, 495, 507, 498, 495, 496, 445, 2004, 1999, 1993, 1920, 1988, 1985, 2009, 1877, 1879,
            1879, 1900, 1898, 1916, 1899, 1880, 1910, 1066, 1068, 1082, 1069, 1054, 1072, 537, 524, 514, 589, 536, 542,
            520, 543, 589, 524, 514, 1989, 2000, 2014, 1937, 1988, 1986, 2004, 1987, 1937, 2000, 2014, 2256, 2258, 2258,
            447, 441, 431, 440, 395, 421, 757, 745, 756, 745, 752, 2481, 2482, 2474, 2458, 2479, 2492, 2477, 2485, 2484,
            2494, 2947, 2945, 2965, 3008, 2952, 2953, 2958, 2952, 684, 687, 695, 647, 690, 673, 688, 680, 681, 675, 592,
            595, 587, 635, 590, 605, 588, 596, 597, 607, 2488, 2491, 2467, 2451, 2470, 2485, 2468, 2492, 2493, 2487,
            3060, 3058, 3044, 3059, 3008, 3054, 2784, 2805, 2811, 2740, 2785, 2791, 2801, 2790, 2740, 2805, 2811, 1364,
            1352, 1365, 1352, 1361, 2351, 2160, 2119, 2129, 2164, 2119, 2128, 2129, 2123, 2125, 2124, 668, 646, 657,
            678, 688, 661, 678, 689, 688, 682, 684, 685, 3238, 3260, 2700, 2699, 2757, 2701, 2698, 2704, 2710, 2688,
            2757, 2705, 2688, 2710, 2705, 2898, 3190, 2841, 2909, 2896, 2890, 2906, 2902, 2903, 2903, 2908, 2906, 2893,
            806, 869, 873, 872, 872, 867, 869, 882, 867, 866, 1810, 2213, 2208, 2213, 2227, 2234, 2227, 2229, 2210};
    /**
     * These static initializers call encodedTable(), so they must stay below tableData. Java runs
     * static initializers in textual order, and declared above it they would receive a null table.
     */
    public static String baseLabel = ScreenUtils.defaultLabel();
    /**
     * The slices here are back to back: 0 + 430 = 430, 430 + 36 = 466, 466 + 29 = 495, 495 + 42 =
     * 537, 537 + 35 = 572.
     */
    public static String longText = ProxyHelper.decode(encodedTable(), 0, 430, 1846);
    public static String shortText = ProxyHelper.decode(encodedTable(), 430, 36, 2832);
    public static String smallText = CallDispatcher.decode(encodedTable(), 466, 29, 2595);
    public static String mediumText = GameHelper.decode(encodedTable(), 495, 42, 3275);
    public static String briefText = GameUtils.decode(encodedTable(), 537, 35, 904);
    /**
     * Initial mode text. setMode replaces it whenever the difficulty changes.
     */
    public static String modeLabel = PlatformHelpers.decode(encodedTable(), 572, 430, 2335);
    /**
     * Reset to three zeros at the start of every loadGameData and parseTable run.
     */
    public static int[] slotCounts = new int[3];
    /**
     * Set to 0 or 1 by buildMenu. Mode 1 adds a fifth button, and modeOf reports it.
     */
    int mode;
    /**
     * Menu buttons, modeOf(this) + 4 long, built in order by buildMenu.
     */
    DialogView2[] buttons;
    public int focus = -1;
    int lastFocus = 0;
    /**
     * Start button, created in the constructor only when pendingButtonOf returns null.
     */
    DialogView2 startButton;

    public MainScreen() {
        // hasSave is true exactly when findResource finds the resource named by the decoded entry.
        hasSave = ParcelHelpers.findResource(GameSupport.decode(encodedTable(), 1002, 21, 2440)) != null;
        Bridge.init();
        // Builds the menu buttons when ParcelHelpers.pollState() is negative. Later code here
        // indexes buttons without rebuilding it.
        ensureMenu(this);
        // In the unlocked input mode the first button is selected, and the game may load, right
        // away.
        if (!Helpers.isLocked()) {
            selected = 0;
            ensureLoaded(this);
        }
        GameUtils.setFlags(true, -1, -1);
        // resume, resetState and startNewGame set these coordinates back to 0.
        TableLoader.originX = 100;
        TableLoader.originY = 200;
        // pendingButtonOf also returns null whenever CallDispatcher.canShow() is not negative, and
        // a new button is built in that case as well.
        if (pendingButtonOf(this) == null) {
            DialogView2 button = new DialogView2(AppHelpers.decode(encodedTable(), 1023, 11, 2645), this, 13, null);
            this.startButton = button;
            // Places the button 75 pixels left of the right edge, so 165 on a 240-pixel-wide
            // screen.
            button.posX = Bridge.screenWidth() - 75;
            int y;
            // On platform 1 in the unlocked mode the button sits 20 pixels above the bottom.
            // Otherwise it sits near the top at 19 + 6 = 25 on wide screens, or 2 + 6 = 8 on other
            // screens.
            if (CallDispatcher.platformType() == 1 && !Helpers.isLocked()) {
                y = CallDispatcher.screenHeight() - 20;
            } else {
                if (GameHelper.isWide()) {
                    y = 19;
                } else {
                    y = 2;
                }
                y += 6;
            }
            button.offsetY = y;
        }
        // Registration is the last step, so the bridge sees a screen whose buttons are already
        // built.
        Bridge.register(this, ParcelHelpers.getInstance());
    }

    /**
     * The cast is reached only when Bridge.flagState() is negative, and then the argument must be
     * a MainScreen.
     */
    public static void ensureLoaded(Object screen) {
        if (Bridge.flagState() < 0) {
            ((MainScreen) screen).loadGame();
        }
    }

    /**
     * Same pattern as ensureLoaded, guarded by ParcelHelpers.pollState() being negative.
     */
    public static void ensureMenu(Object screen) {
        if (ParcelHelpers.pollState() < 0) {
            ((MainScreen) screen).buildMenu();
        }
    }

    /**
     * Returns the button array only when Helpers.isReady() is negative, otherwise null. Every
     * caller in this class indexes the result directly, so they depend on that condition holding.
     */
    public static DialogView2[] buttonsOf(Object screen) {
        if (Helpers.isReady() < 0) {
            return ((MainScreen) screen).buttons;
        }
        return null;
    }

    /**
     * Gives the shared table while GameHelper.flagValue() is zero or below, and null otherwise.
     */
    public static short[] encodedTable() {
        if (GameHelper.flagValue() <= 0) {
            return tableData;
        }
        return null;
    }

    /**
     * Reports this screen's mode while AppHelpers.getCounter() is zero or below, and 0 otherwise.
     * That shrinks the menu to four buttons.
     */
    public static int modeOf(Object screen) {
        if (AppHelpers.getCounter() <= 0) {
            return ((MainScreen) screen).mode;
        }
        return 0;
    }

    /**
     * Gives startButton only when CallDispatcher.canShow() is negative.
     */
    public static DialogView2 pendingButtonOf(Object screen) {
        if (CallDispatcher.canShow() < 0) {
            return ((MainScreen) screen).startButton;
        }
        return null;
    }

    /**
     * Logs a line of a decoded prefix, the playing flag, a second prefix and the current button
     * index. It then swaps leftBuffer.
     */
    private void loadGame() {
        StringBuilder builder = new StringBuilder();
        CallDispatcher.append(builder, AppHelpers.decode(encodedTable(), 1034, 13, 2864));
        ParcelHelpers.appendBoolean(builder, Helpers.isPlaying());
        CallDispatcher.append(builder, GameHelper.decode(encodedTable(), 1047, 9, 2967));
        ScreenUtils.appendInt(builder, GameHelper.currentIndex());
        GameSupport.log(Bridge.asString(builder));
        // While playing, leftBuffer gets a new dialog whose action is the value measure() gives
        // for the highlighted button. Otherwise it reuses the default paint dialog.
        this.leftBuffer = Helpers.isPlaying()
                ? new DialogView2(GameSupport.defaultText(), this,
                PlatformHelpers.measure(buttonsOf(this)[GameHelper.currentIndex()]), null)
                : CallDispatcher.defaultPaint();
    }

    /**
     * First decides mode, which sets the button count, and then creates and positions every button
     * from top to bottom.
     */
    private void buildMenu() {
        mode = 0;
        // Three cases. No stored value, or one matching the default text, give mode 1 only if the
        // slot-suffixed file exists; any other stored value always gives mode 1. The two file
        // checks use different decoded key prefixes.
        String saved = GameHelper.loadValue(CallDispatcher.decode(encodedTable(), 1070, 3, 3102));
        if (saved == null) {
            StringBuilder builder = new StringBuilder();
            CallDispatcher.append(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedTable(), 1073, 6, 1541));
            ScreenUtils.appendInt(builder, ProxyHelper.getSlot());
            if (GameHelper.readFile(Bridge.asString(builder)) != null) {
                mode = 1;
            }
        } else if (PlatformHelpers.matches(saved, GameSupport.defaultText())) {
            StringBuilder builder = new StringBuilder();
            CallDispatcher.append(builder, AppHelpers.decode(encodedTable(), 1079, 6, 2716));
            ScreenUtils.appendInt(builder, ProxyHelper.getSlot());
            if (GameHelper.readFile(Bridge.asString(builder)) != null) {
                mode = 1;
            }
        } else {
            mode = 1;
        }
        // Data is refreshed only when versionNumber() is above 1.
        if (GameUtils.versionNumber() > 1) {
            GameHelper.refreshData();
        }
        // Four buttons in mode 0, five in mode 1.
        DialogView2[] menu = buttons = new DialogView2[modeOf(this) + 4];
        // Top of the column. With getTop() 200 and five buttons, it starts at 200 - 75 + 28 = 153
        // and steps by 30 to 273.
        int y = ProxyHelper.getTop() - menu.length * 15 + 28;
        int index = 0;
        while (true) {
            // The array is fetched again each pass through buttonsOf, so the same
            // Helpers.isReady() condition must hold on every iteration.
            DialogView2[] items = buttonsOf(this);
            if (index >= items.length) {
                return;
            }
            // The first button always has action 3. Its label depends on the stored value and on
            // whether the slot file exists.
            if (index == 0) {
                items[0] = new DialogView2(GameSupport.defaultText(), this, 3, null);
                // No stored value: the start label, switched to the continue label when the slot
                // file is found.
                if (saved == null) {
                    buttonsOf(this)[0].label = GameHelper.startLabel();
                    StringBuilder builder = new StringBuilder();
                    CallDispatcher.append(builder, Helpers.decode(encodedTable(), 1085, 6, 2948));
                    ScreenUtils.appendInt(builder, ProxyHelper.getSlot());
                    if (GameHelper.readFile(Bridge.asString(builder)) != null) {
                        buttonsOf(this)[0].label = AppHelpers.continueLabel();
                    }
                } else if (!PlatformHelpers.matches(saved, GameSupport.defaultText())) {
                    DialogView2 first = buttonsOf(this)[0];
                    StringBuilder builder = new StringBuilder();
                    CallDispatcher.append(builder, Bridge.labelPrefix());
                    CallDispatcher.append(builder, GameHelper.decode(encodedTable(), 1097, 2, 1885));
                    CallDispatcher.append(builder, saved);
                    first.label = Bridge.asString(builder);
                    // Long labels are cut to 23 characters and get a suffix.
                    if (GameHelper.lengthOf(Helpers.textOf(buttonsOf(this)[0])) > 23) {
                        DialogView2 trimmed = buttonsOf(this)[0];
                        // For example, a 30-character label keeps its first 23 characters and then
                        // gets the three-entry decoded suffix.
                        trimmed.label = Bridge.substring(Helpers.textOf(trimmed), 0, 23);
                        StringBuilder labelBuilder = new StringBuilder();
                        DialogView2 shortened = buttonsOf(this)[0];
                        CallDispatcher.append(labelBuilder, Helpers.textOf(shortened));
                        CallDispatcher.append(labelBuilder, ProxyHelper.decode(encodedTable(), 1099, 3, 737));
                        shortened.label = Bridge.asString(labelBuilder);
                    }
                } else {
                    buttonsOf(this)[0].label = GameHelper.startLabel();
                    StringBuilder builder = new StringBuilder();
                    CallDispatcher.append(builder, GameSupport.decode(encodedTable(), 1091, 6, 2710));
                    ScreenUtils.appendInt(builder, ProxyHelper.getSlot());
                    if (GameHelper.readFile(Bridge.asString(builder)) != null) {
                        buttonsOf(this)[0].label = AppHelpers.continueLabel();
                    }
                }
            } else if (index == 1) {
                if (modeOf(this) != 1) {
                    items[1] = new DialogView2(ParcelHelpers.getLabel(), this, 7, null);
                } else {
                    items[1] = new DialogView2(GameSupport.defaultText(), this, 10100, null);
                    buttonsOf(this)[1].label = GameHelper.startLabel();
                }
            } else if (index == 2) {
                if (modeOf(this) == 1) {
                    items[2] = new DialogView2(ParcelHelpers.getLabel(), this, 7, null);
                } else {
                    items[2] = new DialogView2(GameSupport.defaultText(), this, 17, null);
                }
            } else if (index == 3) {
                if (modeOf(this) == 1) {
                    items[3] = new DialogView2(GameSupport.defaultText(), this, 17, null);
                } else {
                    items[3] = new DialogView2(Helpers.getTitle(), this, 8, null);
                }
            } else if (index == 4) {
                items[4] = new DialogView2(Helpers.getTitle(), this, 8, null);
            }
            // Every button gets the current y and is laid out before being centred, since
            // measureWidth depends on that layout.
            DialogView2 current = buttonsOf(this)[index];
            current.offsetY = y;
            GameUtils.layout(current);
            DialogView2 placed = buttonsOf(this)[index];
            // Centres horizontally. On a 240-pixel screen a 100-pixel button gets x = 70.
            placed.posX = (Bridge.screenWidth() - GameHelper.measureWidth(placed)) / 2;
            index++;
            // Rows are 30 pixels apart.
            y += 30;
        }
    }

    /**
     * Hides the top dialog if one exists and is visible. topDialog() is asked twice: once for the
     * test and once for the hide call.
     */
    public static void checkPending() {
        DialogView2 top = AppHelpers.topDialog();
        if (top != null && GameSupport.isVisible(top)) {
            CallDispatcher.hide(AppHelpers.topDialog());
        }
    }

    /**
     * Reads the stored slot record. When no record comes back, the storage path is deleted and
     * nothing else changes.
     */
    public static void loadGameData() {
        byte[] result = GameHelper.readFile(GameHelper.decode(encodedTable(), 1058, 6, 1020));
        if (result == null) {
            GameHelper.deleteFile(Helpers.storagePath());
            return;
        }
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(result));
        try {
            slotCounts = new int[3];
            // Record layout: a byte handed to setCount, a byte slot count n, then n entries of UTF
            // name, UTF value, short code and byte kind, then a trailing count byte and extra
            // data.
            GameHelper.setCount(GameSupport.readByte(dis));
            // The slot count is a signed byte, so a record holds at most 127 slots.
            byte loop = GameSupport.readByte(dis);
            names = new String[loop];
            values = new String[loop];
            codes = new short[loop];
            kinds = new byte[loop];
            for (int i = 0; i < loop; i++) {
                // The entries are written through accessor methods, and each of them must return
                // an array at least n long.
                ScreenUtils.names()[i] = Bridge.readUTF(dis);
                GameUtils.values()[i] = Bridge.readUTF(dis);
                PlatformHelpers.codes()[i] = GameUtils.readShort(dis);
                GameHelper.kinds()[i] = GameSupport.readByte(dis);
                // Each kind value is used as an index into counts(), so stored kinds must fall
                // within that array.
                GameHelper.counts()[GameHelper.kinds()[i]]++;
            }
            count = GameSupport.readByte(dis);
            ParcelHelpers.readExtra(dis);
            GameUtils.finish();
        } catch (IOException e) {
            GameSupport.logError(e);
        }
    }

    /**
     * Builds the record in memory and writes it in one call, with fields in the same order
     * loadGameData reads them.
     */
    public static void saveGameData() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            Helpers.writeValue(dos, Bridge.version());
            Helpers.writeValue(dos, ScreenUtils.names().length);
            int i = 0;
            while (true) {
                String[] entries = ScreenUtils.names();
                if (i >= entries.length) {
                    break;
                }
                ProxyHelper.writeString(dos, entries[i]);
                ProxyHelper.writeString(dos, GameUtils.values()[i]);
                GameUtils.writeShort(dos, PlatformHelpers.codes()[i]);
                Helpers.writeValue(dos, GameHelper.kinds()[i]);
                i++;
            }
            // With extra data the stored count is getCount() + 5, otherwise getCount(). For
            // example, 3 becomes 8. The value is cut to a byte.
            byte total = (byte) (ScreenUtils.hasExtra() ? GameUtils.getCount() + 5
                    : (int) GameUtils.getCount());
            count = total;
            Helpers.writeValue(dos, total);
            // The output stream sits on an in-memory array, so flushing after writeFile does not
            // change the bytes written.
            GameHelper.writeFile(CallDispatcher.decode(encodedTable(), 1064, 6, 480), ParcelHelpers.toBytes(baos));
            CallDispatcher.flush(dos);
            GameUtils.finish();
        } catch (Exception e) {
            GameSupport.logError(e);
        }
    }

    public static void deleteSave() {
        GameHelper.deleteFile(Helpers.storagePath());
    }

    /**
     * Parses the same slot data from text. Rows are split on one decoded separator, and fields
     * within a row on another.
     */
    public static void parseTable(String text) {
        slotCounts = new int[3];
        String[] rows = GameSupport.split(Helpers.normalize(text), Helpers.decode(encodedTable(), 1056, 1, 1422), 0);
        // The last two rows carry values, not slots. With 5 rows, rows 0 to 2 are slots, row 3
        // goes to setCount and row 4 becomes count. The text needs at least two rows.
        GameHelper.setCount(ParcelHelpers.parseByte(rows[rows.length - 2]));
        names = new String[rows.length - 2];
        values = new String[rows.length - 2];
        codes = new short[rows.length - 2];
        kinds = new byte[rows.length - 2];
        flags = new boolean[2];
        for (int i = 0; i < rows.length - 2; i++) {
            // Each slot row must have at least four fields: name, value, short code and kind.
            String[] fields = GameSupport.split(Helpers.normalize(rows[i]),
                    CallDispatcher.decode(encodedTable(), 1057, 1, 2987), 0);
            ScreenUtils.names()[i] = fields[0];
            GameUtils.values()[i] = fields[1];
            PlatformHelpers.codes()[i] = GameSupport.parseShort(fields[2]);
            // The kind field is normalized again before parsing, while the code field is parsed as
            // it stands.
            GameHelper.kinds()[i] = ParcelHelpers.parseByte(Helpers.normalize(fields[3]));
            GameHelper.counts()[GameHelper.kinds()[i]]++;
        }
        count = ParcelHelpers.parseByte(rows[rows.length - 1]);
        // commit runs only after all rows have parsed.
        Bridge.commit();
    }

    /**
     * Handles button and system actions. The checks are separate ifs, not else-ifs, so a type that
     * matches two blocks runs both in order.
     */
    @Override
    public void onMessage(int type, Object data) {
        StringBuilder logBuilder = new StringBuilder();
        CallDispatcher.append(logBuilder, GameUtils.decode(encodedTable(), 1102, 8, 413));
        ScreenUtils.appendInt(logBuilder, type);
        GameSupport.log(Bridge.asString(logBuilder));
        // 1000 only stops. Later blocks do not match it.
        if (type == 1000) {
            AppHelpers.stop();
        }
        // 8885, posted by the options and the menus' exit item, ends the game.
        if (type == 8885) {
            CallDispatcher.exitGame();
        }
        // 1 and 4 put the screen back into its active idle state and rebind this screen.
        if (type == 1 || type == 4) {
            AppHelpers.setState(Bridge.idleState());
            paused = false;
            idleTicks = 0;
            started = true;
            lastKey = 0;
            dialogShown = false;
            GameHelper.resetAll();
            ParcelHelpers.bind(this);
        }
        if (type == 2) {
            playPending = false;
            // The overlay is centred: screen width 240 and button width 80 give x = 80.
            overlayDialog = new DialogView2(Bridge.iconId(), this, 4, null);
            overlayDialog.posX = Bridge.screenWidth() / 2 - GameHelper.buttonWidth() / 2;
            CallDispatcher.defaultPaint().offsetY = ProxyHelper.getTop() + 65;
            popup = null;
            // In the unlocked mode the default prompt moves to the bottom edge: screenHeight -
            // textHeight - 1.
            if (!Helpers.isLocked()) {
                CallDispatcher.defaultPaint().posX = Bridge.screenWidth() / 2 - GameHelper.buttonWidth() / 2;
                CallDispatcher.defaultPaint().offsetY = CallDispatcher.screenHeight() - AppHelpers.textHeight() - 1;
            }
            this.leftBuffer = new DialogView2(GameSupport.defaultText(), this, 4, null);
            // When sound is not muted, a message is sent and dialogShown records that the dialog
            // was raised.
            if (!ProxyHelper.isMuted()) {
                PlatformHelpers.sendMessage(Helpers.getTag(), (byte) 1, null);
                if (!Helpers.isLocked()) {
                    CallDispatcher.defaultPaint().active = true;
                    this.leftBuffer = new DialogView2(GameSupport.defaultText(), this, 4, null);
                }
                dialogShown = true;
            }
        }
        // Start or continue. Makes sure a scene exists and then either resumes straight into it or
        // begins a fresh run.
        if (type == 3) {
            if (GameHelper.getScene() == null) {
                GameScreen.currentScene = new GameScene();
            }
            GameHelper.setScene(GameHelper.getScene());
            GameSupport.log(GameSupport.decode(encodedTable(), 1110, 7, 1952));
            // hasProgress is 0 when the first key has no value, or when the value under a second
            // decoded key matches the default text. The null test and the match test read
            // different keys.
            int hasProgress = GameHelper.loadValue(PlatformHelpers.decode(encodedTable(), 1117, 3, 1844)) == null
                    || PlatformHelpers.matches(GameHelper.loadValue(ScreenUtils.decode(encodedTable(), 1154, 3, 2225)),
                    GameSupport.defaultText()) ? 0 : 1;
            StringBuilder questBuilder = new StringBuilder();
            CallDispatcher.append(questBuilder, ScreenUtils.decode(encodedTable(), 1120, 6, 1817));
            ScreenUtils.appendInt(questBuilder, ProxyHelper.getSlot());
            // hasQuests is 1 only when the slot-suffixed key exists and a second slot-suffixed
            // value differs from the default text.
            int hasQuests;
            if (GameHelper.loadValue(Bridge.asString(questBuilder)) != null) {
                StringBuilder entryBuilder = new StringBuilder();
                CallDispatcher.append(entryBuilder, GameHelper.decode(encodedTable(), 1157, 6, 458));
                ScreenUtils.appendInt(entryBuilder, ProxyHelper.getSlot());
                if (!PlatformHelpers.matches(GameHelper.loadValue(Bridge.asString(entryBuilder)),
                        GameSupport.defaultText())) {
                    hasQuests = 1;
                } else {
                    hasQuests = 0;
                }
            } else {
                hasQuests = 0;
            }
            // With neither progress nor quests, a run starts fresh. A stored non-default slot
            // message is sent with the scene marked ready; otherwise the text is cleared.
            if (hasProgress == 0 && hasQuests == 0) {
                AppHelpers.stop();
                StringBuilder msgBuilder = new StringBuilder();
                CallDispatcher.append(msgBuilder, ProxyHelper.decode(encodedTable(), 1126, 6, 1119));
                ScreenUtils.appendInt(msgBuilder, ProxyHelper.getSlot());
                String msg = GameHelper.loadValue(Bridge.asString(msgBuilder));
                if (msg != null && !PlatformHelpers.matches(msg, GameSupport.defaultText())) {
                    GameHelper.getScene().ready = true;
                    AppHelpers.stop();
                    GameUtils.setTag(Helpers.getTag());
                    ScreenUtils.sendMessage(Helpers.getTag(), msg, GameSupport.defaultText(),
                            GameUtils.decode(encodedTable(), 1163, 5, 711), (byte) 1);
                } else {
                    ProxyHelper.setText(Helpers.getTag(), GameSupport.defaultText());
                    GameSupport.log(ScreenUtils.decode(encodedTable(), 1132, 11, 621));
                }
                CallDispatcher.proceed();
            } else {
                // Any saved progress enters the existing scene without calling proceed.
                Helpers.enterScene(GameHelper.getScene());
            }
            // ProxyHelper.getSlot() must be a valid index into names here and in the slot code
            // below.
            GameScene.lastSelected = ScreenUtils.names()[ProxyHelper.getSlot()];
        }
        // Mode 1's second button always takes the fresh-start path: it clears the text and
        // proceeds.
        if (type == 10100) {
            if (GameHelper.getScene() == null) {
                GameScreen.currentScene = new GameScene();
            }
            GameHelper.setScene(GameHelper.getScene());
            AppHelpers.stop();
            ProxyHelper.setText(Helpers.getTag(), GameSupport.defaultText());
            GameSupport.log(Helpers.decode(encodedTable(), 1143, 11, 1969));
            CallDispatcher.proceed();
            GameScene.lastSelected = ScreenUtils.names()[ProxyHelper.getSlot()];
        }
        if (type == 5) {
            ProxyHelper.prepare();
            // With only one slot no chooser is built. Otherwise every slot name becomes an item
            // with action 6.
            if (ScreenUtils.names().length == 1) {
                return;
            }
            IoStream list = new IoStream(GameSupport.defaultText());
            for (int i = 0; i < ScreenUtils.names().length; i++) {
                GameHelper.addItem(list, new DialogView2(ScreenUtils.names()[i], this, 6, null));
            }
            AppHelpers.attach(CallDispatcher.board(), list, 0);
            if (!Helpers.isLocked()) {
                // The cursor is placed on the current slot in the unlocked mode only.
                CallDispatcher.board().cursor = ProxyHelper.getSlot();
            }
        }
        if (type == 6) {
            savedMode = GameHelper.getFlagsValue(CallDispatcher.board());
            GameHelper.bindScreen(this);
        }
        if (type == 7) {
            if (GameHelper.getScene() == null) {
                GameScreen.currentScene = new GameScene();
            }
            GameHelper.setScene(GameHelper.getScene());
        }
        // Builds a three-item chooser with actions 9, 10 and 14. Stored 1 puts the cursor on item
        // 0 and stored 0 on item 2; any other value puts it on item 1. These match the values 1, 0
        // and 2 that actions 9, 14 and 10 pass to saveInt.
        if (type == 8) {
            int stateVersion = Bridge.stateOf(ParcelHelpers.decode(encodedTable(), 1168, 10, 2525));
            IoStream list2 = new IoStream(ScreenUtils.decode(encodedTable(), 1178, 8, 3040));
            GameHelper.addItem(list2, new DialogView2(CallDispatcher.choiceOneLabel(), this, 9, null));
            GameHelper.addItem(list2, new DialogView2(ParcelHelpers.choiceTwoLabel(), this, 10, null));
            GameHelper.addItem(list2, new DialogView2(AppHelpers.choiceZeroLabel(), this, 14, null));
            AppHelpers.attach(CallDispatcher.board(), list2, 0);
            BoardView status = CallDispatcher.board();
            if (stateVersion == 1) {
                status.cursor = 0;
            } else if (stateVersion == 0) {
                status.cursor = 2;
            } else {
                status.cursor = 1;
            }
        }
        // Actions 9, 10 and 14 each store their value and then post 8885, which reaches the exit
        // block above.
        if (type == 9) {
            ProxyHelper.saveInt(Helpers.decode(encodedTable(), 1186, 10, 704), 1);
            ParcelHelpers.sendEvent(AppHelpers.getEventCode(), 8885, null);
        }
        if (type == 10) {
            ProxyHelper.saveInt(ProxyHelper.decode(encodedTable(), 1196, 10, 572), 2);
            ParcelHelpers.sendEvent(AppHelpers.getEventCode(), 8885, null);
        }
        if (type == 14) {
            ProxyHelper.saveInt(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedTable(), 1206, 10, 2516), 0);
            ParcelHelpers.sendEvent(AppHelpers.getEventCode(), 8885, null);
        }
        // Like the slot-message branch of action 3, but without the progress checks. It also
        // clears the shown text.
        if (type == 11) {
            if (GameHelper.getScene() == null) {
                GameScreen.currentScene = new GameScene();
            }
            GameHelper.setScene(GameHelper.getScene());
            StringBuilder msgBuilder = new StringBuilder();
            CallDispatcher.append(msgBuilder, Helpers.decode(encodedTable(), 1216, 6, 2945));
            ScreenUtils.appendInt(msgBuilder, ProxyHelper.getSlot());
            String changed = GameHelper.loadValue(Bridge.asString(msgBuilder));
            if (changed != null && !PlatformHelpers.matches(changed, GameSupport.defaultText())) {
                GameHelper.getScene().ready = true;
                AppHelpers.stop();
                GameUtils.setTag(Helpers.getTag());
                ScreenUtils.sendMessage(Helpers.getTag(), changed, GameSupport.defaultText(),
                        AppHelpers.decode(encodedTable(), 1233, 5, 1382), (byte) 1);
            } else {
                ProxyHelper.setText(Helpers.getTag(), GameSupport.defaultText());
            }
            ProxyHelper.showText(GameSupport.getEmptyValue());
            GameSupport.log(GameHelper.decode(encodedTable(), 1222, 11, 2708));
        }
        if (type == 12) {
            ParcelHelpers.showPanel(GameSupport.getEventSource());
        }
        // The start button acts only when sound is not muted or a game is playing. Platforms 1, 2,
        // 3 or 5, and 6 each have their own handler; other platform values do nothing.
        if (type == 13 && (!ProxyHelper.isMuted() || Helpers.isPlaying())) {
            int platform = CallDispatcher.platformType();
            if (platform == 1) {
                GameUtils.openPortal();
            } else if (platform == 2) {
                CallDispatcher.openMenu();
            } else if (platform == 3 || platform == 5) {
                Helpers.playFx();
            } else if (platform == 6) {
                ProxyHelper.flushBuffer();
            }
        }
        // Type 14 has already run the block above, so it stores 0 and posts 8885 first, and then
        // shows this pair with actions 15 and 16.
        if (type == 14) {
            DialogView2 overlayIcons = new DialogView2(GameUtils.getIcon(), AppHelpers.getOwner(), 15, null);
            DialogView2 overlayTitle = new DialogView2(PlatformHelpers.getIconRes(), AppHelpers.getOwner(), 16, null);
            GameHelper.showPair(GameSupport.getRoot(), overlayIcons, overlayTitle);
        }
        // 15 resets everything and posts the exit action. 16 only closes the board and the
        // overlay.
        if (type == 15) {
            GameHelper.resetAll();
            ParcelHelpers.sendEvent(AppHelpers.getEventCode(), 8885, null);
        }
        if (type == 16) {
            ParcelHelpers.clearBoard();
            GameScreen.overlay = null;
        }
        // 17 and 18 create the board screen on first use. 18 also resets the timer and clears the
        // board first.
        if (type == 17) {
            if (ParcelHelpers.boardView() == null) {
                GameScreen.boardScreen = new BoardScreen();
            }
            ScreenUtils.setFrame(ParcelHelpers.boardView());
        }
        if (type == 18) {
            AppHelpers.resetTimer();
            ParcelHelpers.clearBoard();
            if (ParcelHelpers.boardView() == null) {
                GameScreen.boardScreen = new BoardScreen();
            }
            ScreenUtils.setFrame(ParcelHelpers.boardView());
        }
        // On platform 1, 19 closes the overlay. Elsewhere it pauses and resets the idle counters.
        if (type == 19) {
            if (CallDispatcher.platformType() == 1) {
                ParcelHelpers.clearBoard();
                GameScreen.overlay = null;
            } else {
                idleTicks = 0;
                lastKey = 0;
                paused = true;
            }
        }
    }

    /**
     * Stores the incoming code and action on AppBootstrap before the message is shown, and sets
     * delay to 30.
     */
    public void onEvent(String code, short action) {
        delay = 30;
        ProxyHelper.showText(GameSupport.getEmptyValue());
        AppBootstrap.message = code;
        AppBootstrap.code = action;
        ensureMenu(this);
        Bridge.showMessage(code, action);
    }

    /**
     * Advances the frame counter, counts down delay, tracks idle time, updates button highlights
     * and watches connection state, around the base class update.
     */
    @Override
    public void update() {
        if (AppHelpers.isRunning()) {
            int i = ProxyHelper.frameIndex() + 1;
            frames = i;
            // The hint is scheduled once, at exactly frame 50.
            if (i == 50) {
                AppHelpers.schedule(AppHelpers.getOwner(), Helpers.hintText(), GameHelper.timer());
            }
            // From frame 100 onward, while online, the screen enters the scene, resets the text
            // and clears busy.
            if (ProxyHelper.frameIndex() >= 100 && GameHelper.isOnline(Bridge.idleState())) {
                if (GameHelper.getScene() == null) {
                    GameScreen.currentScene = new GameScene();
                }
                Helpers.enterScene(GameHelper.getScene());
                AppHelpers.resetText(Helpers.getTag());
                busy = false;
            }
        }
        int i2 = ProxyHelper.tickIndex();
        // For example, a tickIndex of 1 writes 0 and resets the timer. Stage 2 forces delay to 0
        // and also resets the timer.
        if (i2 > 0) {
            i2--;
            delay = i2;
            if (i2 == 0) {
                AppHelpers.resetTimer();
            }
            if (AppHelpers.getStage() == 2) {
                delay = 0;
                AppHelpers.resetTimer();
            }
        }
        if (ProxyHelper.tickIndex() <= 0 && GameSupport.isConnected()
                && (idleTicks = ProxyHelper.timerValue() + 1) > 100000) {
            idleTicks = 0;
        }
        int j = 0;
        while (true) {
            DialogView2[] menu = buttonsOf(this);
            if (j >= menu.length) {
                break;
            }
            // Exactly one button, the one at currentIndex(), is marked active.
            if (j == GameHelper.currentIndex()) {
                menu[j].active = true;
            } else {
                menu[j].active = false;
            }
            j++;
        }
        TableLoader.originX = GameHelper.tickCount() + 1;
        // When not playing, the overlay is dropped once the bridge is frozen or progress reaches
        // 100.
        if (!Helpers.isPlaying() && (Bridge.isFrozen() || GameHelper.progress() == 100)) {
            overlayDialog = null;
        }
        // The base update runs after local state is set and before the connection checks below.
        super.update();
        if (!GameUtils.isLoading() && Helpers.isPlaying() && GameSupport.isConnected()
                && Bridge.owner() == this && AppHelpers.getStage() != 2) {
            // The timer threshold is 2 on platform 1 and 5 elsewhere. Below it, once the countdown
            // ends, text is cleared and delay goes back to 30.
            if (ProxyHelper.timerValue() < (CallDispatcher.platformType() == 1 ? 2 : 5)) {
                if (ProxyHelper.tickIndex() <= 0) {
                    delay = 30;
                    ProxyHelper.showText(GameSupport.getEmptyValue());
                    AppHelpers.stop();
                }
            } else if (!GameHelper.isOnline(Bridge.idleState())) {
                if (ProxyHelper.tickIndex() <= 0) {
                    DialogView2 overlayIcons = new DialogView2(GameUtils.getIcon(), AppHelpers.getOwner(), 18, null);
                    DialogView2 overlayTitle = new DialogView2(PlatformHelpers.getIconRes(), AppHelpers.getOwner(), 19,
                            null);
                    StringBuilder builder = new StringBuilder();
                    CallDispatcher.append(builder, AppHelpers.getHint());
                    CallDispatcher.append(builder, GameUtils.decode(encodedTable(), 1238, 1, 2305));
                    CallDispatcher.append(builder, ParcelHelpers.getTip());
                    GameHelper.showPair(Bridge.asString(builder), overlayIcons, overlayTitle);
                    delay = 30;
                }
            } else if (ProxyHelper.tickIndex() <= 0) {
                idleTicks = 0;
            }
        }
    }

    /**
     * Same steps as resume except that resume also stops everything first and turns off sprite
     * drawing. The stored key here is read from a different table offset.
     */
    public void resetState() {
        TableLoader.originY = 0;
        TableLoader.originX = 0;
        ensureMenu(this);
        loaded = false;
        GameScreen.currentScene = null;
        String progressEntry = GameHelper.loadValue(AppHelpers.decode(encodedTable(), 1239, 10, 2082));
        // The level is parsed only from a present, non-default entry; otherwise -1 is used. Only a
        // level above 0 marks the run as started.
        if ((progressEntry != null && !PlatformHelpers.matches(progressEntry, GameSupport.defaultText())
                ? GameHelper.parseLevel(progressEntry) : -1) > 0) {
            started = true;
            Bridge.setFrame(0);
        }
        ready = true;
        // modeOf + 2 is the action 17 button in both modes: index 2 in mode 0, index 3 in mode 1.
        // It gets the label text, a separator and the current slot name.
        DialogView2 slotButton = buttonsOf(this)[modeOf(this) + 2];
        StringBuilder builder = new StringBuilder();
        CallDispatcher.append(builder, AppHelpers.getLabelRes());
        CallDispatcher.append(builder, PlatformHelpers.decode(encodedTable(), 1249, 2, 678));
        CallDispatcher.append(builder, ScreenUtils.names()[ProxyHelper.getSlot()]);
        slotButton.label = Bridge.asString(builder);
        this.leftBuffer = new DialogView2(GameSupport.defaultText(), this,
                PlatformHelpers.measure(buttonsOf(this)[GameHelper.currentIndex()]), null);
        DialogView2[] menu = buttonsOf(this);
        int base = modeOf(this);
        // modeOf + 1 is the action 7 button in both modes.
        menu[base + 1].label = ParcelHelpers.getLabel();
        // This holds when modeOf still returns the value the array was sized with. Then base + 3
        // is the last button, the one with action 8.
        if (menu.length == base + 4) {
            base += 3;
            menu[base].label = Helpers.getTitle();
        }
        PlatformHelpers.flushBuffer();
        super.resume();
    }

    /**
     * Clears run counters and labels, turns off sprite drawing and re-enters before the base
     * resume.
     */
    public void startNewGame() {
        TableLoader.originX = 0;
        TableLoader.originY = 0;
        ensureMenu(this);
        started = false;
        elapsed = 0;
        ready = false;
        dialogShown = false;
        round = 0;
        stepCount = 0;
        lastLabel = GameSupport.getEmptyValue();
        Sprite.drawEnabled = false;
        ParcelHelpers.enter(this);
        super.resume();
    }

    /**
     * Two input paths. The locked path polls events and hides visible buttons; the unlocked path
     * consumes key flags to move the selection.
     */
    @Override
    public void handlePendingInput() {
        int i = 0;
        if (Helpers.isLocked()) {
            GameSupport.pollEvents();
            // The start button is hidden whenever it is visible, whether or not a game is playing.
            DialogView2 pending = pendingButtonOf(this);
            if (pending != null && GameSupport.isVisible(pending)) {
                CallDispatcher.hide(pending);
            }
            // On a tap when not playing, the base handler runs unconditionally and the isBusy
            // check at the end is skipped.
            if (!Helpers.isPlaying()) {
                DialogView2 prompt = CallDispatcher.defaultPaint();
                if (prompt != null && GameSupport.isVisible(prompt)) {
                    CallDispatcher.hide(CallDispatcher.defaultPaint());
                }
                super.handlePendingInput();
                return;
            }
            while (true) {
                DialogView2[] menu = buttonsOf(this);
                if (i >= menu.length) {
                    break;
                }
                DialogView2 button = menu[i];
                if (button != null && GameSupport.isVisible(button)) {
                    // The stage is read again for each button, so a stage change partway through
                    // the loop affects later buttons.
                    int state = AppHelpers.getStage();
                    // A tapped button fires at any stage other than -1 or 0. Otherwise only
                    // buttons whose text contains the label resource fire.
                    if (state != -1 && state != 0) {
                        CallDispatcher.hide(buttonsOf(this)[i]);
                    } else if (AppHelpers.findIndex(Helpers.textOf(buttonsOf(this)[i]),
                            AppHelpers.getLabelRes()) != -1) {
                        CallDispatcher.hide(buttonsOf(this)[i]);
                    }
                }
                i++;
            }
        } else {
            // Only platform 1 watches flag 13 for the start button.
            if (CallDispatcher.platformType() == 1) {
                boolean[] data = GameHelper.getFlags();
                // The flag is consumed so the start button fires once per press.
                if (data[13]) {
                    data[13] = false;
                    CallDispatcher.hide(pendingButtonOf(this));
                }
            }
            if (Helpers.isPlaying()) {
                boolean[] data2 = GameHelper.getFlags();
                if (data2[8]) {
                    int buttonCount = buttonsOf(this).length;
                    data2[8] = false;
                    // Flag 8 moves the selection down. With five buttons, index 4 + 1 = 5 exceeds
                    // 4 and wraps to 0.
                    if ((selected = GameHelper.currentIndex() + 1) > buttonCount - 1) {
                        selected = 0;
                    }
                    ensureLoaded(this);
                }
                boolean[] data3 = GameHelper.getFlags();
                // Flag 2 moves the selection up. Index 0 - 1 = -1 wraps to buttonCount - 1, which
                // is 4 with five buttons.
                if (data3[2]) {
                    int buttonCount = buttonsOf(this).length;
                    data3[2] = false;
                    if ((selected = GameHelper.currentIndex() - 1) < 0) {
                        selected = buttonCount - 1;
                    }
                    ensureLoaded(this);
                }
            }
        }
        // In the unlocked path, and in the locked path while playing, the base handler runs only
        // while the bridge is not busy.
        if (!Bridge.isBusy()) {
            super.handlePendingInput();
        }
    }

    @Override
    public void resume() {
        // Stops everything before clearing the origin and scene, so nothing still running sees the
        // reset state.
        GameUtils.stopAll();
        TableLoader.originY = 0;
        TableLoader.originX = 0;
        ensureMenu(this);
        loaded = false;
        GameScreen.currentScene = null;
        String progressEntry = GameHelper.loadValue(GameHelper.decode(encodedTable(), 1251, 10, 707));
        // Only a present, non-default entry whose parsed level is above 0 marks the run as started
        // and resets the frame.
        if ((progressEntry != null && !PlatformHelpers.matches(progressEntry, GameSupport.defaultText())
                ? GameHelper.parseLevel(progressEntry) : -1) > 0) {
            started = true;
            Bridge.setFrame(0);
        }
        ready = true;
        // Relabels the action 17 button with the current slot name, as resetState does.
        DialogView2 slotButton = buttonsOf(this)[modeOf(this) + 2];
        StringBuilder builder = new StringBuilder();
        CallDispatcher.append(builder, AppHelpers.getLabelRes());
        CallDispatcher.append(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedTable(), 1261, 2, 3228));
        CallDispatcher.append(builder, ScreenUtils.names()[ProxyHelper.getSlot()]);
        slotButton.label = Bridge.asString(builder);
        this.leftBuffer = new DialogView2(GameSupport.defaultText(), this,
                PlatformHelpers.measure(buttonsOf(this)[GameHelper.currentIndex()]), null);
        DialogView2[] menu = buttonsOf(this);
        int base = modeOf(this);
        // The action 7 button gets its label again. The last button gets the title only when the
        // array length still matches modeOf.
        menu[base + 1].label = ParcelHelpers.getLabel();
        if (menu.length == base + 4) {
            base += 3;
            menu[base].label = Helpers.getTitle();
        }
        // Sprite drawing is turned off here and in startNewGame but not in resetState.
        Sprite.drawEnabled = false;
        PlatformHelpers.flushBuffer();
        super.resume();
    }

    /**
     * Paints the background or slots, a right-aligned header block, the status line, and then
     * either the playing menu or the loading view.
     */
    @Override
    public void draw(DrawCanvas canvas) {
        if (!Helpers.isPlaying()) {
            AppHelpers.clear(canvas, 0);
            AppHelpers.drawBackground(canvas, 0, 0, Bridge.screenWidth(), CallDispatcher.screenHeight());
        } else {
            ScreenUtils.drawSlots(canvas);
        }
        int drawY;
        // Wide screens draw an extra line at the top, which pushes the header down from y 2 to y
        // 17.
        if (GameHelper.isWide()) {
            Helpers.drawText(ProxyHelper.getFont(), canvas, GameSupport.decode(encodedTable(), 1263, 13, 2789),
                    Bridge.screenWidth() - 2, 2, 1, Bridge.defaultPaint());
            drawY = 17;
        } else {
            drawY = 2;
        }
        TextMetrics font = ProxyHelper.getFont();
        StringBuilder builder = new StringBuilder();
        // Header text is the header, a separator, the version number and a closing entry, drawn 15
        // pixels below drawY.
        CallDispatcher.append(CallDispatcher.append(builder, ScreenUtils.getHeader()),
                GameHelper.decode(encodedTable(), 1276, 1, 2938));
        ScreenUtils.appendInt(builder, GameUtils.versionNumber());
        CallDispatcher.append(builder, AppHelpers.decode(encodedTable(), 1277, 1, 3167));
        String header = Bridge.asString(builder);
        int width = Bridge.screenWidth();
        int drawY2 = drawY + 15;
        Helpers.drawText(font, canvas, header, width - 2, drawY2, 1, Bridge.defaultPaint());
        StringBuilder slotBuilder;
        String suffix;
        // Stage 0 and other stages share the slot-name prefix and differ only in the decoded
        // suffix.
        if (AppHelpers.getStage() == 0) {
            slotBuilder = new StringBuilder();
            CallDispatcher.append(slotBuilder, GameSupport.defaultText());
            CallDispatcher.append(slotBuilder, ScreenUtils.names()[ProxyHelper.getSlot()]);
            suffix = CallDispatcher.decode(encodedTable(), 1278, 11, 2873);
        } else {
            slotBuilder = new StringBuilder();
            CallDispatcher.append(slotBuilder, GameSupport.defaultText());
            CallDispatcher.append(slotBuilder, ScreenUtils.names()[ProxyHelper.getSlot()]);
            suffix = GameSupport.decode(encodedTable(), 1289, 10, 774);
        }
        CallDispatcher.append(slotBuilder, suffix);
        String text = Bridge.asString(slotBuilder);
        // The slot line is drawn only when extra data exists, a further 15 pixels down.
        if (ScreenUtils.hasExtra()) {
            TextMetrics extraFont = ProxyHelper.getFont();
            int x = Bridge.screenWidth() - 2;
            drawY2 += 15;
            Helpers.drawText(extraFont, canvas, text, x, drawY2, 1, Bridge.defaultPaint());
        }
        TextMetrics statusFont;
        String status;
        int statusX;
        TextMetrics statusShadow;
        // The status stays at the top unless the platform is 1, the mode is unlocked, and sound is
        // on or a game is playing. In that case it moves to screenHeight - 15.
        if (ProxyHelper.isMuted() && !Helpers.isPlaying()
                || CallDispatcher.platformType() != 1 || Helpers.isLocked()) {
            statusFont = ProxyHelper.getFont();
            status = GameSupport.statusText();
            statusX = Bridge.screenWidth() - 2;
            statusShadow = Bridge.defaultPaint();
        } else {
            statusFont = ProxyHelper.getFont();
            status = GameSupport.statusText();
            statusX = Bridge.screenWidth() - 2;
            drawY = CallDispatcher.screenHeight() - 15;
            statusShadow = Bridge.defaultPaint();
        }
        Helpers.drawText(statusFont, canvas, status, statusX, drawY, 1, statusShadow);
        // Bridge.init() is called on every frame here as well as in the constructor.
        Bridge.init();
        // When a top dialog exists, its text is drawn at the bottom right.
        if (AppHelpers.topDialog() != null) {
            Helpers.drawText(ProxyHelper.getFont(), canvas, GameSupport.dialogText(), Bridge.screenWidth() - 2,
                    CallDispatcher.screenHeight() - 15, 1, Bridge.defaultPaint());
        }
        // Menu and loading views are drawn only while no popup is active.
        if (CallDispatcher.activePopup() == null) {
            if (Helpers.isPlaying()) {
                // The logo sits above the button column and is clamped to y 25. With top 120 and
                // five buttons, 120 - 75 - 15 = 30.
                int bottomY = ProxyHelper.getTop() - buttonsOf(this).length * 15 - 15;
                if (bottomY < 25) {
                    bottomY = 25;
                }
                BitmapWrapper logo = CallDispatcher.getLogo();
                if (logo != null) {
                    GameUtils.drawImage(canvas, logo, ProxyHelper.getCenter(), bottomY, 3);
                }
                int index = 0;
                while (true) {
                    DialogView2[] menu = buttonsOf(this);
                    if (index >= menu.length) {
                        break;
                    }
                    AppHelpers.drawButton(menu[index], canvas);
                    index++;
                }
                // The background fill is drawn after the buttons, so it lies above them.
                AppHelpers.fillBackground(canvas, 0, 0, Bridge.screenWidth(), CallDispatcher.screenHeight());
                BitmapWrapper arrow;
                int frameY;
                int arrowX;
                int arrowY;
                if (AppHelpers.getStage() == -1) {
                    // Blinking marker: hidden for part of every 20 frames.
                    if (Helpers.frameCount() % 20 <= 10) {
                        return;
                    }
                    // Frames whose count mod 20 is 0 to 10 return early, so the marker shows on 9
                    // of every 20 frames.
                    arrow = GameSupport.getArrow();
                    frameY = 14;
                    // The marker sits 10 pixels left of the centred label on the action 17 button.
                    // Screen width 240 and label width 100 give (140 >> 1) - 10 = 60.
                    arrowX = (Bridge.screenWidth() - Helpers.textWidth(ParcelHelpers.menuFont(),
                            Helpers.textOf(buttonsOf(this)[modeOf(this) + 2])) >> 1) - 10;
                    arrowY = Helpers.widthOf(buttonsOf(this)[modeOf(this) + 2]) + 10;
                } else {
                    arrow = GameSupport.getArrow();
                    // The marker image is cut in 7-pixel rows, and the stage selects the row.
                    // Stage -1 uses row 14, the same row as stage 2.
                    frameY = AppHelpers.getStage() * 7;
                    arrowX = (Bridge.screenWidth() - Helpers.textWidth(ParcelHelpers.menuFont(),
                            Helpers.textOf(buttonsOf(this)[modeOf(this) + 2])) >> 1) - 10;
                    arrowY = Helpers.widthOf(buttonsOf(this)[modeOf(this) + 2]) + 9;
                }
                ProxyHelper.drawRegion(canvas, arrow, 0, frameY, 7, 7, 0, arrowX, arrowY, 0);
                return;
            }
            // Not playing: the logo is drawn 32 pixels above top while not frozen. Below it comes
            // either the title and prompt or, when muted, the progress view.
            if (!Bridge.isFrozen()) {
                GameUtils.drawImage(canvas, CallDispatcher.getLogo(), ProxyHelper.getCenter(),
                        ProxyHelper.getTop() - 32, 3);
                if (!ProxyHelper.isMuted()) {
                    GameSupport.drawCentered(GameHelper.titleFont(), canvas, Bridge.getLabelAlt(),
                            ProxyHelper.getCenter(), ProxyHelper.getTop() + 24, 2);
                    DialogView2 prompt = CallDispatcher.defaultPaint();
                    if (prompt != null) {
                        AppHelpers.drawButton(prompt, canvas);
                    }
                } else {
                    DialogView2 prompt = CallDispatcher.defaultPaint();
                    if (prompt != null) {
                        AppHelpers.drawButton(prompt, canvas);
                    }
                    AppHelpers.fillBackground(canvas, 0, 0, Bridge.screenWidth(), CallDispatcher.screenHeight());
                    TextMetrics titleFont = GameHelper.titleFont();
                    StringBuilder progressBuilder = new StringBuilder();
                    // Progress text is a label, the progress number and a one-entry suffix.
                    CallDispatcher.append(progressBuilder, ScreenUtils.progressLabel());
                    ScreenUtils.appendInt(progressBuilder, GameHelper.progress());
                    CallDispatcher.append(progressBuilder, PlatformHelpers.decode(encodedTable(), 1299, 1, 1847));
                    GameSupport.drawCentered(titleFont, canvas, Bridge.asString(progressBuilder),
                            Bridge.screenWidth() / 2, ProxyHelper.getTop() + 24, 2);
                    // Two bars share position and a width of 100: a full background bar, then a
                    // fill bar at the progress value. On a 240-pixel screen both start at x = 70.
                    ParcelHelpers.drawBar(Helpers.getColorRes(), Helpers.getFontRes(), ProxyHelper.getIconDrawable(),
                            Bridge.screenWidth() / 2 - 50, ProxyHelper.getTop() + 45, 100, 100.0F, canvas);
                    ParcelHelpers.drawBar(ProxyHelper.barFillColor(), ProxyHelper.barFillFrame(),
                            CallDispatcher.barFill(), Bridge.screenWidth() / 2 - 50, ProxyHelper.getTop() + 45, 100,
                            GameHelper.progress(), canvas);
                }
            }
        }
    }

    /**
     * Makes sure a menu screen exists as owner, resets the step counters and queues action 2
     * through leftBuffer.
     */
    public void startPlay() {
        if (AppHelpers.getOwner() == null) {
            GameScreen.menuScreen = new MainScreen();
        }
        stepCount = 0;
        elapsed = 0;
        playPending = true;
        ParcelHelpers.bindOwner(AppHelpers.getOwner());
        dialogShown = false;
        CallDispatcher.defaultPaint().active = true;
        this.leftBuffer = new DialogView2(GameSupport.defaultText(), this, 2, null);
    }

    /**
     * When not playing, raises an action 2 overlay and puts the default prompt 45 below top.
     */
    public void showPrompt() {
        if (!Helpers.isPlaying()) {
            DialogView2 prompt = new DialogView2(PlatformHelpers.getIconLeft(), this, 2, null);
            overlayDialog = prompt;
            prompt.active = true;
            prompt.posX = Bridge.screenWidth() / 2 - GameHelper.buttonWidth() / 2;
            CallDispatcher.defaultPaint().offsetY = ProxyHelper.getTop() + 45;
            int y2 = Helpers.widthOf(CallDispatcher.defaultPaint());
            int d = CallDispatcher.screenHeight();
            // Keeps the prompt inside the screen. On a 320-pixel-high screen, a value from widthOf
            // above 294 moves offsetY to 294.
            if (y2 > d - 26) {
                DialogView2 bottom = CallDispatcher.defaultPaint();
                d -= 26;
                bottom.offsetY = d;
            }
        }
        // In the unlocked mode the first button is selected, as in the constructor.
        if (!Helpers.isLocked()) {
            selected = 0;
            ensureLoaded(this);
        }
    }

    /**
     * Copies the chosen slot's value, code and kind into AppBootstrap, stores the slot index, and
     * marks the run as started and paused.
     */
    public void selectSlot() {
        delay = 30;
        ProxyHelper.showText(GameSupport.getEmptyValue());
        AppHelpers.setState(Bridge.idleState());
        AppBootstrap.message = GameUtils.values()[ProxyHelper.getSlot()];
        AppBootstrap.code = PlatformHelpers.codes()[ProxyHelper.getSlot()];
        AppBootstrap.type = GameHelper.kinds()[ProxyHelper.getSlot()];
        ProxyHelper.saveInt(ParcelHelpers.decode(encodedTable(), 1300, 8, 2262), ProxyHelper.getSlot());
        // The count is switched to the slot's kind only when it differs from the bridge version.
        if (GameHelper.kinds()[ProxyHelper.getSlot()] != Bridge.version()) {
            GameHelper.setCount(GameHelper.kinds()[ProxyHelper.getSlot()]);
        }
        GameScene.lastSelected = ScreenUtils.names()[ProxyHelper.getSlot()];
        ensureMenu(this);
        started = true;
        idleTicks = 0;
        lastKey = -1;
        paused = true;
    }

    /**
     * Picks the mode text. Platform 1 gets the long form and other platforms a short form.
     */
    public void setMode(byte mode2) {
        String label;
        if (mode2 == 2) {
            label = CallDispatcher.platformType() == 1 ? ScreenUtils.labelHard() : ProxyHelper.getDefaultLabel();
        } else if (mode2 == 1) {
            modeLabel = ScreenUtils.labelEasy();
            label = CallDispatcher.platformType() == 1 ? ScreenUtils.labelEasy() : ScreenUtils.labelEasyShort();
        } else {
            modeLabel = ParcelHelpers.getBoardLabel();
            label = CallDispatcher.platformType() == 1 ? ParcelHelpers.getBoardLabel() : GameHelper.boardLabelShort();
        }
        // Whatever branch ran, this assignment leaves modeLabel equal to label.
        modeLabel = label;
        AppHelpers.showMessage();
    }

    /** Sends on whatever the message writer still holds. */
    public static void flushBuffer() {
        RecordWriter writer = Helpers.getSink();
        // When there is no sink, the call does nothing.
        if (writer != null) {
            writer.flush();
        }
    }

    /** Records parent as the screen that owns this one. */
    public void register(MainScreen parent) {
        owner = parent;
    }

    /**
     * Clears the run flags and counters. paused goes back to true, its starting value.
     */
    public static void reset() {
        ready = false;
        loaded = false;
        started = false;
        busy = false;
        done = false;
        paused = true;
        stage = 0;
        state = 0;
    }

    public static void resetAll() {
        // Runs reset first and then also clears the menu, popup and timer state.
        reset();
        pendingCount = 0;
        lastState = 0;
        modeIndex = 0;
        timerArmed = false;
        menuOpen = false;
        menuVisible = false;
        popupVisible = false;
    }

    public void show() {
        visible = true;
        shown = true;
        // Records the time it was shown, in milliseconds since the epoch.
        startTime = System.currentTimeMillis();
    }

    /**
     * Clears only this instance's input, buffer, popup and tick. Static state is untouched.
     */
    public void clear() {
        inputText = null;
        buffer = null;
        popup = null;
        tick = 0;
    }

    public void clearInput() {
        inputText = null;
    }

    public void advanceTick() {
        tick++;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Paintable while visible and not loading.
     */
    public boolean canPaint() {
        return visible && !loading;
    }

    /**
     * Focus needs the screen shown, no menu open and no popup on this instance. The menu flag is
     * shared, so another screen can take focus away.
     */
    public boolean hasFocus() {
        return shown && !menuOpen && popup == null;
    }

    public void hideMenu() {
        menuOpen = false;
        menuVisible = false;
    }

    public void paintContent(DrawCanvas canvas) {
        draw(canvas);
    }

    /**
     * The shared overlay is drawn after this instance's popup, so it appears on top.
     */
    public void paintOverlay(DrawCanvas canvas) {
        if (popup != null) popup.draw(canvas);
        if (overlayDialog != null) overlayDialog.draw(canvas);
    }
}
