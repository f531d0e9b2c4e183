/*
 * Hosts the game on Android. The activity keeps its UI containers, text-input state and string
 * arrays in static fields, and passes lifecycle, touch, key and activity-result events to static
 * helper classes. onCreate registers the instance and a new AppBootstrap and sets up the window.
 * setState and startupCheck record a state and post a thread, and handleState later attaches or
 * removes the current view according to PlatformHelpers.currentState. onPause sets busyFlag and
 * checkSetup, run from onResume, clears it when its window check passes. Most string arrays are
 * built at class load by passing slices of one short table to decoder methods.
 */
package com.bradetro.dragonball;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import game.GameUtils;
import app.game.AppHelpers;
import game.GameHelper;
import game.GameScreen;

import app.core2.GameView;
import app.core2.GameEditText;

import app.game2.ProxyHelper;
import app.game2.Bridge;
import app.game2.ParcelHelpers;
import engine.SystemUtils;
import app.game2.GameScene;
import app.game2.InputPanel;
import app.game2.LaunchThread;
import app.game2.StartupThread;
import app.game2.MessageHandler;
import app.game2.Packet;
import engine.ChatEntry;
import app.game2.AppBootstrap;
import app.game2.TimeFormatter;
import app.game2.ItemList2;
import app.game2.ConnectionManager;

public class MainActivity
        extends Activity
        implements Runnable {
    /**
     * Set in onCreate. onDestroy clears it only while it still refers to the activity being
     * destroyed, so a newer activity created before the old one is destroyed keeps its reference.
     */
    public static MainActivity instance = null;
    /**
     * Replaced on every onCreate and registered together with the activity through
     * CallDispatcher.register.
     */
    public static AppBootstrap bootstrap;
    /**
     * Read through shortTable. Each decoder call below takes a start offset, a length and a key,
     * and the slices follow one another: menuTitles reads 0+9, then 9+10, then 19+10, so the next
     * string starts where the previous one ends.
     */
    private static final short[] encodedShorts = { 2388, 2376, 2405, 2388, 2395, 2378, 2405, 2312, 2319, 915, 911,
            930, 915, 924, 909, 930, 972, 968, 973, 2235, 2215, 2186, 2235, 2228, 2213, 2186, 2278, 2272, 2277, 477,
            449, 492, 477, 466, 451, 492, 395, 387, 387, 525, 529, 572, 525, 514, 531, 572, 593, 598, 595, 595, 955,
            935, 906, 955, 948, 933, 906, 999, 992, 984, 964, 1001, 984, 983, 966, 1001, 903, 899, 902, 2657, 2685,
            2640, 2657, 2670, 2687, 2640, 2620, 2618, 2623, 3158, 3146, 3175, 3158, 3161, 3144, 3175, 3072, 3080, 3080,
            1423, 1427, 1470, 1423, 1408, 1425, 1470, 1491, 1492, 1489, 1489, 2309, 6122, 2363, 2411, 2425, 2430, 2411,
            2341, 2348, 6022, 2344, 1870, 6561, 1904, 1824, 1841, 1845, 1840, 1824, 1902, 1895, 6605, 1891, 1653, 6298,
            1611, 1563, 1544, 1550, 1547, 1563, 1621, 1628, 6390, 1624, 891, 7572, 837, 789, 781, 773, 773, 789, 859,
            850, 7672, 854, 3309, 4610, 3283, 3203, 3217, 3222, 3219, 3219, 3203, 3277, 3268, 4718, 3264, 990, 988, 973,
            953, 939, 940, 953, 990, 988, 980, 970, 2957, 2959, 2974, 3050, 3067, 3071, 3066, 3050, 2957, 2959, 2951,
            2969, 3050, 2693, 2695, 2710, 2786, 2801, 2807, 2802, 2786, 2693, 2695, 2703, 2705, 963, 961, 976, 932,
            956, 948, 948, 932, 963, 961, 969, 983, 397, 399, 414, 490, 504, 511, 506, 506, 490, 397, 399, 391, 409,
            3186, 3195, 3188, 3198, 3196, 3183, 3190, 3098, 3189, 3196, 3098, 3197, 3199, 3191, 3177, 3098, 3095, 3098,
            3080, 3087, 3098, 3197, 3199, 3191, 3177, 1410, 1424, 1528, 1521, 1534, 1524, 1526, 1509, 1532, 1507,
            1424, 1535, 1526, 1424, 1527, 1525, 1533, 1507, 1424, 1437, 1424, 1409, 1413, 1408, 1424, 1527, 1525,
            1533, 1507, 1424, 1288, 1291, 1293, 1386, 1285, 1292, 1386, 1293, 1295, 1287, 1305, 1386, 1383, 1386, 1401,
            1407, 1402, 1386, 1293, 1295, 1287, 1305, 2969, 2958, 2968, 2960, 2974, 2959, 3067, 2964, 2973, 3067, 2972,
            2974, 2966, 2952, 3067, 3062, 3067, 3043, 3051, 3051, 3067, 2972, 2974, 2966, 2952, 1532, 1535, 1516, 1516,
            1531, 1522, 1438, 1521, 1528, 1438, 1529, 1531, 1523, 1517, 1438, 1427, 1438, 1420, 1419, 1422, 1422, 1438, 1529,
            1531, 1523, 1517, 1438, 1438, 1410, 1436, 1436, 1436, 1420, 1530, 1506, 1512, 2120, 2121, 2112, 2135,
            2121, 2121, 2121, 2137, 2095, 2103, 2109, 2829, 2830, 2822, 2833, 2831, 2831, 2831, 2847, 2921, 2929,
            2939, 2408, 2408, 2405, 2418, 2412, 2412, 2412, 2428, 2314, 2322, 2328, 2194, 2189, 2194, 2195, 2195, 2189,
            2195, 2195, 2195, 2179, 2293, 2285, 2279, 1454, 1454, 1458, 1452, 1452, 1452, 1468, 1482, 1490, 1496, 2678,
            2679, 2686, 2665, 2679, 2679, 2679, 2663, 2577, 2569, 2563, 1988, 1991, 1999, 2008, 1990, 1990, 1990, 2006,
            1952, 1976, 1970, 2284, 2284, 2273, 2294, 2280, 2280, 2280, 2296, 2190, 2198, 2204, 934, 953, 935, 942,
            942, 953, 935, 935, 935, 951, 961, 985, 979, 1009, 1023, 995, 1021, 1007, 1019, 1000, 1022, 1151, 1137,
            1133, 1139, 1121, 1141, 1126, 1136, 3305, 3310, 3312, 3317, 3316, 3295, 3309, 3301, 3316, 3304, 3311, 3300,
            3180, 3151, 3155, 3098, 3158, 3272, 3156, 3165, 3098, 3150, 3154, 4823, 3098, 3158, 4763, 3155, 3098, 3145,
            3163, 3151, 3098, 3087, 3098, 3165, 3155, 3288, 3139 };

    /**
     * Set true in onPause and false in checkSetup when Helpers.checkWindowReady passes.
     */
    public boolean busyFlag;
    public static AssetManager assets;
    /**
     * Static initializers run in textual order at class load, and each call fetches shortTable()
     * again. When PlatformHelpers.sourceCount() is not positive, the decoders receive null instead
     * of the table.
     */
    public static final String[] menuTitles = { SessionHelper.decodeString(shortTable(), 0, 9, 2362),
            _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 9, 10, 1021), GameUtils.decodeString(shortTable(), 19, 10, 2261),
            AppHelpers.decodeString(shortTable(), 29, 10, 435), PlatformHelpers.decodeString(shortTable(), 39, 11, 611) };

    public static final String[] menuItems = { _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 50, 9, 981),
            GameUtils.decodeString(shortTable(), 59, 10, 950), ParcelHelpers.decodeString(shortTable(), 69, 10, 2575),
            PlatformHelpers.decodeString(shortTable(), 79, 10, 3128), CallDispatcher.decodeString(shortTable(), 89, 11, 1505) };

    /**
     * Holds the same menuTitles array three times, so a write through any row is seen in all
     * three.
     */
    public static final String[][] menuGroups = { menuTitles, menuTitles, menuTitles };
    /**
     * firstGroup, secondGroup and thirdGroup are not final. groupTable captures the arrays present
     * at class load, so later reassigning one of these fields does not change groupTable.
     */
    public static String[] firstGroup = { Helpers.decodeString(shortTable(), 100, 11, 2379),
            ProxyHelper.decodeString(shortTable(), 111, 12, 1792), SystemUtils.decodeString(shortTable(), 123, 12, 1595),
            GameUtils.decodeString(shortTable(), 135, 12, 821), GameUtils.decodeString(shortTable(), 147, 13, 3235) };

    public static String[] secondGroup = { AppHelpers.decodeString(shortTable(), 160, 11, 921),
            _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 171, 13, 3018), ProxyHelper.decodeString(shortTable(), 184, 12, 2754),
            SystemUtils.decodeString(shortTable(), 196, 12, 900), SystemUtils.decodeString(shortTable(), 208, 13, 458) };

    /**
     * These slices are longer: 25, 30, 22, 25 and 26 entries from offset 221. They end at 349,
     * where rowOne begins.
     */
    public static String[] thirdGroup = { GameUtils.decodeString(shortTable(), 221, 25, 3130),
            ProxyHelper.decodeString(shortTable(), 246, 30, 1456), SessionHelper.decodeString(shortTable(), 276, 22, 1354),
            GameHelper.decodeString(shortTable(), 298, 25, 3035), SessionHelper.decodeString(shortTable(), 323, 26, 1470) };

    public static final String[][] groupTable = { firstGroup, secondGroup, thirdGroup };

    public static String[] rowOne = { _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 349, 10, 1452),
            _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 359, 11, 2169), AppHelpers.decodeString(shortTable(), 370, 11, 2879),
            ParcelHelpers.decodeString(shortTable(), 381, 11, 2396), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 392, 13, 2211) };

    public static String[] rowTwo = { SessionHelper.decodeString(shortTable(), 405, 10, 1436),
            Helpers.decodeString(shortTable(), 415, 11, 2631), SystemUtils.decodeString(shortTable(), 426, 11, 2038),
            AppHelpers.decodeString(shortTable(), 437, 11, 2264), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(shortTable(), 448, 13, 919) };

    /**
     * rowTwo appears twice, so its second and third rows are the same array.
     */
    public static final String[][] tableRows = { rowOne, rowTwo, rowTwo };

    /**
     * Cleared by checkSetup when PlatformHelpers.checkReady passes; this class never sets it to
     * true.
     */
    public boolean readyFlag;

    /**
     * Assigns the static container fields, so each call replaces the containers from earlier
     * calls. onDestroy nulls them only when their context is the activity being destroyed.
     */
    public void buildLayout(GameView view) {
        gameLayout = new RelativeLayout(this);
        GameHelper.attachView(gameLayout, view);
        scrollView = new ScrollView(this);
        contentLayout = new RelativeLayout(this);
        Helpers.attachRoot(GameUtils.rootId(), contentLayout);

        // The game view's id is attached under the root id only after contentLayout has been
        // attached to that root.
        GameHelper.attachView(GameHelper.gameId(), GameUtils.rootId());

        ProxyHelper.attachTo(this, GameHelper.gameId());

        // The game, root and content ids each get the same pair of calls: enabled, then visible.
        CallDispatcher.setViewEnabled(GameHelper.gameId(), true);
        AppHelpers.setVisible(GameHelper.gameId(), true);

        CallDispatcher.setViewEnabled(GameUtils.rootId(), true);
        AppHelpers.setVisible(GameUtils.rootId(), true);

        CallDispatcher.setViewEnabled(GameUtils.contentId(), true);
        AppHelpers.setVisible(GameUtils.contentId(), true);

    }

    /**
     * The two checks are independent and both can run in one call. The first requests a reset,
     * sets the code to 0 and clears busyFlag, then either sends a message or shows an error.
     */
    public void checkSetup() {
        if (Helpers.checkWindowReady(this)) {
            TimeFormatter.resetRequested = true;
            GameUtils.setCode(Helpers.defaultTarget(), (byte) 0);
            this.busyFlag = false;
            if (ParcelHelpers.isConnected()) {
                // Sends message code 999 with a null payload, and refreshes only after the send.
                ParcelHelpers.sendMessage(Bridge.getMessageId(), 999, null);
                GameHelper.refresh();
            } else {
                // Shown when not connected; the text is the 27-entry slice at offset 489.
                SystemUtils.showError(ParcelHelpers.decodeString(shortTable(), 489, 27, 3130));
            }
        }

        if (PlatformHelpers.checkReady(this)) {
            // This is written after the first check's code. If both checks pass in one call, the
            // target's code ends as 1, not 0.
            GameUtils.setCode(Helpers.defaultTarget(), (byte) 1);
            this.readyFlag = false;
        }
    }

    public static void initStrings() {
        // Any exception from SystemUtils.init is caught and ignored, so initialize still goes on
        // to loadEntries.
        try {
            SystemUtils.init(ParcelHelpers.appContext());
        } catch (Exception e) {

        }
    }

    public static void handleFile(Packet packet) {
        try {
            if (PlatformHelpers.isSupported()) {
                // The packet payload is read three times in a fixed order: text, then remainingMs,
                // then totalMs. The text is posted only after both time values are stored.
                String gameDataRef = Bridge.parseText(SystemUtils.payloadOf(packet));
                TimeFormatter.remainingMs = GameHelper.parseValue(SystemUtils.payloadOf(packet));
                TimeFormatter.totalMs = GameHelper.parseValue(SystemUtils.payloadOf(packet));
                AppHelpers.postText(ParcelHelpers.appContext(), gameDataRef);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For every listed item whose type matches the current view's type, and only for events
        // older than now minus the touch timeout, input is disabled and the session and both
        // entries' connections are marked disconnected. For example, with a timeout of 500 and now
        // at 10000, only events stamped before 9500 qualify.
        if (CallDispatcher.hasScreen()) {
            // Helpers.getItems() is called again on each pass. Several matching items repeat the
            // same writes, which only set flags to false.
            for (int i = 0; i < Helpers.sizeOf(Helpers.getItems()); i++) {
                if ((AppHelpers.typeOf((InputPanel) CallDispatcher.getAt(Helpers.getItems(), i)) == AppHelpers.typeOfId(CallDispatcher.currentView()))
                        && (ProxyHelper.eventTime(event) < Helpers.nowMillis() - Bridge.touchTimeout())) {
                    GameEditText.inputEnabled = false;
                    SessionHelper.bindTo(CallDispatcher.context());

                    // The session is marked disconnected only when Helpers.isValid accepts it.
                    if (Helpers.isValid(Bridge.currentSession())) {
                        Bridge.currentSession().connected = false;
                    }
                    ChatEntry e1 = Helpers.currentEntry();
                    if (e1 != null) {
                        ConnectionManager conn = CallDispatcher.findConnection(e1);
                        if (conn != null) {
                            conn.connected = false;
                        }
                    }
                    ChatEntry e2 = PlatformHelpers.lastEntry();
                    if (e2 != null) {
                        ConnectionManager conn = CallDispatcher.findConnection(e2);
                        if (conn != null) {
                            conn.connected = false;
                        }
                    }
                }
            }
        }

        // The event is always passed on to the normal dispatch, whatever the loop did.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result reaches ParcelHelpers before the superclass sees it.
        ParcelHelpers.dispatchResult(ParcelHelpers.appContext(), requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProxyHelper.enable(this, 1);
        // Sets the window size to 1024 by 1024 before any other setup.
        Bridge.setSize(SystemUtils.windowOf(this), 1024, 1024);

        // Static, so it outlives this activity and is replaced by the next onCreate.
        assets = CallDispatcher.assetsOf(this);

        instance = this;
        bootstrap = new AppBootstrap();
        CallDispatcher.register(bootstrap, this);
        Helpers.init(this, GameUtils.gameType());

        GameView.activity = this;

        // Writes the mode back with the value PlatformHelpers currently reports.
        PlatformHelpers.setMode(PlatformHelpers.getMode());
        // The service named by the 8-entry slice at offset 461 is cast to KeyguardManager; the
        // cast throws if the service is of any other type.
        Bridge.setKeyguard(GameHelper.keyguardFrom(
                (KeyguardManager) SystemUtils.systemService(this, PlatformHelpers.decodeString(shortTable(), 461, 8, 922)),
                Helpers.decodeString(shortTable(), 469, 8, 1044)));
        Bridge.registerActivity(ParcelHelpers.appContext(), this);
    }

    @Override
    public void onDestroy() {
        // Items and the main looper are released before the static references to this activity are
        // cleared. Helpers.release runs only after super.onDestroy.
        SystemUtils.clear(Helpers.getItems());
        PlatformHelpers.releaseLooper(AppHelpers.mainLooper());
        if (instance == this) instance = null;
        if (GameView.activity == this) GameView.activity = null;
        if (gameLayout != null && gameLayout.getContext() == this) gameLayout = null;
        if (scrollView != null && scrollView.getContext() == this) scrollView = null;
        if (contentLayout != null && contentLayout.getContext() == this) contentLayout = null;
        super.onDestroy();
        Helpers.release(ParcelHelpers.appContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;
        // menu (82), back (4) and settings (176) are handled by the game
        if (((keyCode != 82) && (keyCode != 4)) && (keyCode != 176)) {
            // Home (keycode 3) also sends a key to the game when ProxyHelper.shouldHandle agrees.
            // The superclass still decides the return value.
            if (keyCode == 3) {
                if (ProxyHelper.shouldHandle()) {
                    ParcelHelpers.sendKey(GameHelper.keyCode());
                }
            }
            bool = super.onKeyDown(keyCode, event);
        } else if (CallDispatcher.currentScreen() == null) {
            if (CallDispatcher.hasScreen()) {
                GameEditText.inputEnabled = false;
                SessionHelper.bindTo(CallDispatcher.context());

                // The activity from ParcelHelpers is cast to MainActivity, and command 2 is sent
                // to the screen along with the current view.
                CallDispatcher.sendToScreen((MainActivity) ParcelHelpers.activity(), 2, CallDispatcher.currentView());
                if (Helpers.isValid(Bridge.currentSession())) {
                    // Each of the session and the two entries' connections is recorded before its
                    // wrapped command is applied. Entries are used only when Bridge.isUsable
                    // accepts them.
                    CallDispatcher.addRecord(ParcelHelpers.toRecord(Bridge.currentSession()));
                    ProxyHelper.applyCommand(SessionHelper.wrap(Bridge.currentSession()));
                }
                ChatEntry firstEntry = Helpers.currentEntry();
                if (firstEntry != null) {
                    if (Bridge.isUsable(firstEntry)) {
                        ConnectionManager connection = CallDispatcher.findConnection(firstEntry);
                        if (connection != null) {
                            CallDispatcher.addRecord(ParcelHelpers.toRecord(connection));
                            ProxyHelper.applyCommand(
                                    SessionHelper.wrap(CallDispatcher.findConnection(Helpers.currentEntry())));
                        }
                    }
                }
                ChatEntry secondEntry = PlatformHelpers.lastEntry();
                if (secondEntry != null) {
                    if (Bridge.isUsable(secondEntry)) {
                        ConnectionManager connection = CallDispatcher.findConnection(secondEntry);
                        if (connection != null) {
                            CallDispatcher.addRecord(ParcelHelpers.toRecord(connection));
                            ProxyHelper.applyCommand(
                                    SessionHelper.wrap(CallDispatcher.findConnection(PlatformHelpers.lastEntry())));
                        }
                    }
                }
            } else if (keyCode == 82 && GameScreen.activeCodec instanceof GameScene) {
                // MENU on the login form hands it back its menu key (GameScene.onBack); BACK leaves it.
                ((GameScene) GameScreen.activeCodec).onBack();
            } else {

                // With no text editor open, what is open closes or the screen takes the key back
                // (Helpers.cancelAll); the key is still reported as handled.
                Helpers.cancelAll();
            }
            // Every path through the menu, back and settings branch reports the key as handled.
            bool = true;
        }
        return bool;
    }

    @Override
    protected void onResume() {
        // When the session is ready, a new GameScene is created only if there is no session.
        // Loading and running are set either way, and Helpers.resume receives the session even
        // when it is null.
        if (SessionHelper.isReady()) {

            if (SessionHelper.getSession() == null) {
                GameScreen.scene = new GameScene();
            }
            GameScreen.loading = false;
            GameScene.running = true;

            AppHelpers.wake();
            Helpers.resume(SessionHelper.getSession());
        }
        // super.onResume runs before checkSetup.
        super.onResume();
        // Back from a pause, the game checks its link (checkSetup).
        checkSetup();
    }

    @Override
    protected void onPause() {
        // The game was left: its link is checked when it comes back.
        this.busyFlag = true;
        super.onPause();
    }

    /**
     * run has an empty body here.
     */
    @Override
    public void run() {
    }

    public void setState(int newState, GameEditText editable) {
        // state and editText are static, so they are shared by all instances. A second call before
        // the posted LaunchThread runs overwrites the values it will see.
        state = newState;
        editText = editable;
        Helpers.post(new LaunchThread(this));
    }

    public void startupCheck() {
        // Does nothing without a current view; otherwise sets state to 2 and posts a
        // StartupThread.
        if (CallDispatcher.currentView() != null) {
            state = 2;
            Helpers.post(new StartupThread(this));
        }
    }

    public void handleState() {
        // Branches on PlatformHelpers.currentState(), not on the state field. 0 and any value
        // other than 1 or 2 do nothing; 1 attaches the current view and 2 removes it.
        int i = PlatformHelpers.currentState();
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // State 2 removes the view from the content id, resets state, drops editText
                    // and marks input inactive.
                    CallDispatcher.removeView(GameUtils.contentId(), CallDispatcher.currentView());
                    state = 0;
                    editText = null;
                    GameEditText.active = false;
                }
            } else {
                // State 1: the view is attached under the content id, its id cleared, enabled,
                // shown and marked active, and then the keyboard call gets flag 0.
                GameHelper.attachView(GameUtils.contentId(), CallDispatcher.currentView());
                state = 0;
                PlatformHelpers.clearId(CallDispatcher.currentView());
                CallDispatcher.setViewEnabled(CallDispatcher.currentView(), true);
                AppHelpers.setVisible(CallDispatcher.currentView(), true);
                GameEditText.active = true;
                // The InputMethodManager is looked up by the 12-entry slice at offset 477.
                PlatformHelpers.hideKeyboard((InputMethodManager) SystemUtils.systemService(CallDispatcher.context(), SystemUtils.decodeString(shortTable(), 477, 12, 3200)), CallDispatcher.currentView(), 0);
            }
        }
    }

    /**
     * Created for each instance during construction, with this activity passed to MessageHandler.
     */
    private Handler handler = new MessageHandler(this);

    public static Handler handlerOf(Object target) {
        // Returns null while GameUtils.activeCount() is not positive. Otherwise the target is cast
        // to MainActivity, which throws for any other type.
        if (GameUtils.activeCount() > 0) {
            return ((MainActivity) target).handler;
        } else {
            return null;
        }
    }

    public static Handler getHandler(MainActivity activity) {
        return handlerOf(activity);
    }

    /**
     * Values used here: 0 after handling or reset, 2 from startupCheck, or any value given to
     * setState.
     */
    public static int state;
    public static GameEditText editText;
    public static RelativeLayout gameLayout;
    public static ScrollView scrollView;
    public static RelativeLayout contentLayout;
    public static ItemList2 itemList = new ItemList2();
    public static String[] titles;
    public static String[] labels;
    public static String[] entries;
    public static int counter = 0;
    /** Whether the Home key is also reported to the game before the system handles it. */
    public static boolean handleHome;
    public static int screenSize;
    public static RelativeLayout rootLayout;
    /** Names of the two server lists. */
    public static String[] primaryNames;
    public static String[] secondaryNames;
    public static String[] stringTable;
    public static String[][] texts;
    public static String[][] MARKS;

    public static int nextCounter() {
        // The counter is overwritten, not incremented: if nextId returns 4, counter becomes and
        // returns 5.
        counter = GameUtils.nextId() + 1;

        return counter;
    }

    public static void loadEntries() {
        titles = SystemUtils.getTitles();
        String[][] tables = CallDispatcher.getTables();
        // One byte index selects from both tables. An index that is negative or past the end of
        // either table throws. labels and entries refer to the selected rows themselves.
        byte index = Bridge.selectedIndex();
        labels = tables[index];
        String[][] entryTables = SystemUtils.getEntryTable();
        entries = entryTables[index];
    }

    // Encoded character table read by the string decoders
    public static short[] shortTable() {
        // Returns null when PlatformHelpers.sourceCount() is zero or less.
        return PlatformHelpers.sourceCount() > 0 ? encodedShorts : null;
    }

    /** Applies the pending view state (see handleState). */
    public void refreshState() {
        handleState();
    }

    /** Drops the pending view state and the edit text it refers to. */
    public void resetState() {
        state = 0;
        editText = null;
    }

    /** Sets up the string users and loads the titles, labels and entries of the selected group. */
    public static void initialize() {
        // Runs initStrings first, even though its failures are ignored, and then loadEntries.
        initStrings();
        loadEntries();
    }

    /** Shows text briefly over the activity, from any thread. */
    public static void showMessage(final String text) {
        // instance is read once into a local, so a concurrent onDestroy clearing it cannot null it
        // between the check and the toast. Without an activity the text is dropped.
        final MainActivity activity = instance;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void logDebug(String message) {
        // Logs only when PlatformHelpers.isSupported() is true; otherwise the message is ignored.
        if (PlatformHelpers.isSupported()) {
            Bridge.logText(ParcelHelpers.appContext(), message);
        }
    }
}
