package app.game2;

import android.content.Context;

import com.bradetro.dragonball.MainActivity;

/**
 * Start-up of the game: made by MainActivity.onCreate and started through Helpers.init, it
 * creates the game surface, has the activity lay it out and shows the first screen (the loader).
 * It also keeps the server choice the screens copy into it (host, port and kind of the chosen
 * server; the host and channel the server answered with) and the touch state of the surface.
 */
public class AppBootstrap {

    /** Start stages: created, started (surface laid out, first screen shown). */
    public static final int STAGE_CREATED = 0;
    public static final int STAGE_STARTED = 1;

    /** The global game-state holder the start creates. */
    public static app.game.GameScreen INSTANCE;
    public static int stage = STAGE_CREATED;

    /** Host, port and kind of the server chosen in the list. */
    public static String message;
    public static short code;
    public static byte type;
    /** The code the activity's reconnect check leaves: 0 once it ran on coming back, 1 once ready. */
    public static byte startCode;
    /** Host and port of the stored server choice, read at load time. */
    public static String title;
    public static int channelId;
    /** The channel names, by table position, and the one chosen. */
    public static String[] channelNames;
    public static String selectedChannel;
    /** Host and channel name the server sent back. */
    public static String host;
    public static String channelName;

    /** The activity the game runs in, the game type it was started with, and its surface. */
    public static MainActivity activity;
    public static int gameType;
    public static Surface surface;

    /** Last touch on the surface, in logical pixels, and whether a finger is down. */
    public static int touchX;
    public static int touchY;
    public static boolean touching;
    /** Set on touch-down, cleared by whoever consumes the tap. */
    public static boolean tapped;
    /** Set on touch-up, for the frame that follows it (the soft keys fire on a released tap). */
    public static boolean released;
    /** The last touch gesture (GESTURE_DOWN, GESTURE_MOVE or GESTURE_UP) and the last three touch points, newest last. */
    public static final int GESTURE_DOWN = 1, GESTURE_MOVE = 2, GESTURE_UP = 3;
    public static int lastGesture;
    public static final android.graphics.Point[] touchTrail = {new android.graphics.Point(), new android.graphics.Point(), new android.graphics.Point()};

    static void track(int gesture, int x, int y) {
        lastGesture = gesture;
        touchTrail[0].set(touchTrail[1].x, touchTrail[1].y);
        touchTrail[1].set(touchTrail[2].x, touchTrail[2].y);
        touchTrail[2].set(x, y);
    }

    /**
     * Creates the surface, has the activity lay it out and shows the loader screen. A second start
     * (the activity made again) only binds the new activity and surface; the current screen stays.
     */
    public static void start(MainActivity activity, int type) {
        AppBootstrap.activity = activity;
        gameType = type;
        if (INSTANCE == null) {
            INSTANCE = new app.game.GameScreen();
            SoundManager.getInstance().dispatchState(0); // loads the music players and sound pools, once a process
            // The shared images: the message box's panel and the logo the splash opens with.
            GameState.panelImage = BitmapWrapper.load(PANEL_IMAGE);
            app.game.GameScreen.cursor = BitmapWrapper.load(LOGO_IMAGE);
        }
        surface = new Surface(activity);
        activity.buildLayout(surface);
        surface.requestFocus();
        if (stage == STAGE_CREATED) {
            // A fresh start shows no command menu: the board the menus fill is made anew.
            new BoardView();
            HighScore.load(); // the stored records, then the root board is pushed
            GameScreen3.source = serverTable(activity);
            ParcelHelpers.showScreen(new GameScreen3());
        }
        stage = STAGE_STARTED;
    }

    /** The message box's panel (tiled over the box) and the splash's logo. */
    public static final String PANEL_IMAGE = "panel.png", LOGO_IMAGE = "logo.png";

    /** The shipped server table: byte n, n rows of UTF name, UTF host, short port, byte group, then int seed. */
    public static final String SERVER_TABLE = "servers.dat";

    /**
     * The server table in the text form the splash parses (GameScreen3.update), joined with the
     * separators the parser itself splits on; null when the asset is missing.
     */
    static String serverTable(Context context) {
        short[] table = GameScreen3.encodedBytes();
        String rows = com.bradetro.dragonball.GameHelper.decodeText(table, 108, 1, 1104);
        String fields = ParcelHelpers.decodeDelimiter(table, 109, 1, 3116);
        try (java.io.DataInputStream in = new java.io.DataInputStream(context.getAssets().open(SERVER_TABLE))) {
            StringBuilder text = new StringBuilder();
            int n = in.readByte();
            // The parser writes each row's port into costs, and the first pick counts rows per group.
            GameScreen3.costs = new int[n];
            GameScreen3.lengths = new int[128];
            for (int i = 0; i < n; i++) {
                text.append(in.readUTF()).append(fields).append(in.readUTF()).append(fields)
                        .append(in.readShort() & 0xFFFF).append(fields);
                byte group = in.readByte();
                GameScreen3.lengths[group]++;
                text.append(group).append(rows);
            }
            return text.append(in.readInt()).append(rows).append(n).toString();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The game's SurfaceView: each frame records the screen size in logical pixels, runs the
     * active screen's input and update hooks and draws it through a DrawCanvas over the frame's
     * painter; touches are kept for the screens.
     */
    public static final class Surface extends app.core2.GameView {

        private final DrawCanvas canvas = new DrawCanvas();

        public Surface(Context context) {
            super(context);
            // Keys reach the game through the focused surface, in touch mode as well.
            setFocusableInTouchMode(true);
        }

        @Override
        protected void update(CanvasPainter painter) {
            if (painter.canvas != null) {
                app.game.GameScreen.width = painter.canvas.getWidth() / DrawCanvas.scale;
                app.game.GameScreen.height = painter.canvas.getHeight() / DrawCanvas.scale;
                ScreenInfo.width = app.game.GameScreen.width;
                ScreenInfo.height = app.game.GameScreen.height;
            }
            app.game.GameController.frameCount++;
            BaseCodec screen = app.game.GameScreen.activeCodec;
            if (screen == null) {
                return;
            }
            canvas.painter = painter;
            // An open dialog with buttons takes the keys before the screen: fire and the soft keys answer them.
            TextDialog dialog = app.game.GameScreen.activeDialog;
            boolean asks = dialog != null && (dialog.frontBuffer != null || dialog.overlayBuffer != null || dialog.backBuffer != null);
            if (asks) {
                dialog.update();
            }
            // The board (a command menu's soft buttons) slides in over the screen and takes the keys while it shows.
            BoardView board = BoardView.current;
            boolean boardUp = board != null && ViewOps.hasChildren(board);
            if (boardUp) {
                board.tick();
            }
            if (boardUp && !ViewState.isHidden(board)) {
                board.handleInput();
                app.game.CallDispatcher.endFrame();
            } else {
                screen.onFrame();
                // A tap on the screen's focused text panel (its drawn box, 23 tall as InputPanel.draw
                // makes it) opens the soft-keyboard editor over it.
                InputPanel panel = screen.focusedItem;
                if (released && panel != null && MainActivity.editText == null
                        && Geometry.intersects(touchX, touchY, panel.posX, panel.posY, panel.width, 23)) {
                    panel.show();
                }
            }
            screen.onTick();
            // The running effects step on (each leaves the list when it is done) and show over the screen.
            java.util.Vector effects = Bridge.pendingList();
            for (int i = effects.size() - 1; i >= 0; i--) {
                ProxyHelper.updateActor(effects.elementAt(i));
            }
            released = false;
            app.game.GameScreen.paintBackground(canvas);
            screen.render(canvas);
            for (int i = 0; i < effects.size(); i++) {
                ProxyHelper.drawActor(effects.elementAt(i), canvas);
            }
            // A menu the screen opened this frame already shows.
            if (board != null && ViewOps.hasChildren(board)) {
                board.draw(canvas);
            }
            // The open message dialog runs to its deadline and is drawn over the screen.
            if (app.game.GameScreen.activeDialog != null) {
                if (!asks) {
                    app.game.GameScreen.activeDialog.update();
                }
                app.game.GameScreen.paintOverlay(canvas);
            }
        }

        @Override
        public void onPause() {
            touching = false;
        }

        /**
         * The game key a device key stands for (the keypad convention the screens read): digits
         * 0-9, '*' 10, '#' 11, the soft keys 12 (left) and 13 (right); the d-pad is 2 up, 8 down,
         * 4 left, 6 right and 5 fire. -1 for any other key.
         */
        static int gameKey(int keyCode) {
            switch (keyCode) {
                case android.view.KeyEvent.KEYCODE_DPAD_UP: return 2;
                case android.view.KeyEvent.KEYCODE_DPAD_DOWN: return 8;
                case android.view.KeyEvent.KEYCODE_DPAD_LEFT: return 4;
                case android.view.KeyEvent.KEYCODE_DPAD_RIGHT: return 6;
                case android.view.KeyEvent.KEYCODE_DPAD_CENTER:
                case android.view.KeyEvent.KEYCODE_ENTER: return 5;
                case android.view.KeyEvent.KEYCODE_STAR: return 10;
                case android.view.KeyEvent.KEYCODE_POUND: return 11;
                case android.view.KeyEvent.KEYCODE_SOFT_LEFT: return 12;
                case android.view.KeyEvent.KEYCODE_SOFT_RIGHT: return 13;
                default:
                    return keyCode >= android.view.KeyEvent.KEYCODE_0 && keyCode <= android.view.KeyEvent.KEYCODE_9
                            ? keyCode - android.view.KeyEvent.KEYCODE_0 : -1;
            }
        }

        /** A game key going down is held, and marked pressed for the screens' next frame. */
        @Override
        public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            int key = gameKey(keyCode);
            if (key < 0) {
                return super.onKeyDown(keyCode, event);
            }
            GameCore.keyStates[key] = 1;
            GameCore.heldKeys[key] = true;
            GameCore.pressedKeys[key] = true;
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
            int key = gameKey(keyCode);
            if (key < 0) {
                return super.onKeyUp(keyCode, event);
            }
            GameCore.keyStates[key] = 0;
            GameCore.heldKeys[key] = false;
            return true;
        }

        @Override
        protected void onTouchDown(int x, int y) {
            touchX = x;
            touchY = y;
            touching = true;
            tapped = true;
            track(GESTURE_DOWN, x, y);
        }

        @Override
        protected void onTouchMove(int x, int y) {
            touchX = x;
            touchY = y;
            track(GESTURE_MOVE, x, y);
        }

        @Override
        protected void onTouchUp(int x, int y) {
            touchX = x;
            touchY = y;
            touching = false;
            released = true;
            track(GESTURE_UP, x, y);
        }
    }
}
