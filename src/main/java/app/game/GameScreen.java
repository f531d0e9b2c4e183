package app.game;

import app.game2.BaseCodec;
import app.game2.BitmapWrapper;
import app.game2.BoardScreen;
import app.game2.DialogView2;
import app.game2.DrawCanvas;
import app.game2.GameScene;
import app.game2.IoStream;
import app.game2.MainScreen;
import app.game2.TextDialog;
import app.game2.Ticker;

/**
 * Global display and screen state of the running game: the logical screen size, the active screen
 * (a BaseCodec) and the screens kept between switches, pause/sound/input flags and the shared tables
 * the hubs read. One instance is made at start (AppBootstrap.INSTANCE) for the per-surface fields.
 */
public class GameScreen {

    /** Logical screen size, set every frame from the surface. */
    public static int width;
    public static int height;
    public static int viewWidth;
    public static int viewHeight;
    public static int offsetX;

    /** The active screen, the one kept aside for a switch back, and the screens kept between switches. */
    public static BaseCodec activeCodec;
    public static BaseCodec spareCodec;
    public static GameScene currentScene;
    public static GameScene scene;
    public static MainScreen menuScreen;
    public static BoardScreen boardScreen;
    public static DialogView2 overlay;
    public static TextDialog activeDialog;
    public static Ticker ticker;

    /** Run state. */
    public static boolean active;
    public static boolean ready;
    public static boolean started;
    public static boolean loaded;
    public static boolean loading;
    public static boolean locked;
    public static boolean paused;
    public static boolean visible;
    public static boolean soundOn = true;
    public static boolean effectEnabled = true;
    public static boolean playing;
    public static boolean looping;
    public static int state;
    public static int level;
    public static int selection;
    public static int frameCount;
    public static long startTime;
    public static long lastTime;

    /** Touch and input state. */
    public static boolean inputLocked;
    public static boolean touchConsumed;
    public static boolean pressed;
    public static boolean held;

    /** Shared images and tables. */
    public static BitmapWrapper cursor;
    public static BitmapWrapper logo;
    public static BitmapWrapper[] icons;
    public static BitmapWrapper[] images;
    public static boolean[] bools;
    public static int[] columnWidths;
    public static int[] rowHeights;
    public static int[] rowOffsets;
    public static int[] itemCounts;
    public static int[] scores;
    public static int[] defaultCoords;
    public static IoStream saveStream;

    /** Per-surface state of the instance made at start. */
    public DrawCanvas canvas;
    public boolean flagged;
    public int[] layout;
    public int[] offsets;

    /** True once the surface has been measured, so that the screens can lay themselves out. */
    public static boolean isReady() {
        return width > 0 && height > 0;
    }

    /** Resets the run clock and counters for a new start. */
    public static void init() {
        frameCount = 0;
        startTime = System.currentTimeMillis();
        lastTime = startTime;
        paused = false;
        inputLocked = false;
        started = true;
    }

    /** A new global holder. */
    public static GameScreen createScreen() {
        return new GameScreen();
    }

    /** Whether the point lies on the screen. */
    public static boolean contains(int x, int y) {
        return x >= 0 && y >= 0 && x < width && y < height;
    }

    /** Whether the rectangle (x, y, w, h) lies wholly on the screen. */
    public static boolean inside(int x, int y, int w, int h) {
        return x >= 0 && y >= 0 && x + w <= width && y + h <= height;
    }

    /** Sets the screen state (mode). */
    public static void setMode(int mode) {
        state = mode;
    }

    /** Clears the whole screen to black. */
    public static void paintBackground(DrawCanvas canvas) {
        canvas.drawColorRect(0, 0, width, height, 255, 0xFF000000);
    }

    /** Draws the active screen for this frame and counts the frame. */
    public static void paintFrame(DrawCanvas canvas) {
        if (activeCodec != null) {
            activeCodec.render(canvas);
        }
        frameCount++;
        lastTime = System.currentTimeMillis();
    }

    /** Draws the open message dialog over the screen. */
    public static void paintOverlay(DrawCanvas canvas) {
        if (activeDialog != null && TextDialog.deadlineOf(activeDialog) >= 0) {
            activeDialog.draw(canvas);
        }
    }

    /** Shows a message in a dialog (it closes by itself). */
    public static void showMessage(String text) {
        TextDialog dialog = new TextDialog();
        dialog.setMessage(text);
        dialog.show();
    }

    /** Shows a message in a dialog for a timed notice (the dialog closes on its own deadline). */
    public static void showMessage(String text, short seconds) {
        if (seconds > 0) {
            showMessage(text);
        }
    }

    /** Shows an information message. */
    public static void showInfo(String text) {
        showMessage(text);
    }

    /** Draws the background, the active screen and the open dialog on the canvas. */
    public static void paint(DrawCanvas canvas) {
        paintBackground(canvas);
        paintFrame(canvas);
        paintOverlay(canvas);
    }

    /** Hides the open message dialog. */
    public void hideDialog() {
        if (activeDialog != null) {
            activeDialog.hide();
        }
        activeDialog = null;
    }

    /** Releases the canvas and the per-surface tables. */
    public void dispose() {
        canvas = null;
        layout = null;
        offsets = null;
        flagged = false;
    }
}
