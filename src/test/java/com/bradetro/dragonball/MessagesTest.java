/*
 * Robolectric tests that launch MainActivity against a local GameServer and check the result on
 * drawn frames or on the activity. Before each test the server starts and the shared Connection is
 * restarted with the login flag and scene cleared, so no session carries over from an earlier
 * test; after each test both are shut down again. One test logs in with an unknown account and
 * redraws until the server's refusal fills the message box. The other runs in demo mode and checks
 * that the exit prompt's right soft key finishes the activity.
 */
package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.GameScreen;
import app.game.PlatformHelpers;
import app.game2.AppBootstrap;
import app.game2.Connection;
import app.game2.GameScene;
import app.game2.GameState;
import app.game2.MainScreen;
import app.game2.ParcelHelpers;
import app.game2.ServerLink;
import standin.GameServer;

/** The messages job: what the program posts shows in its own message box, on the drawn screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0).start();
        // Connection is one shared instance, so it is restarted here and its state does not leak
        // between tests.
        Connection.getInstance().restart();
        ServerLink.loggedIn = false;
        GameScreen.scene = null;
    }

    @After
    public void tearDown() throws Exception {
        // Restarted before the server closes, so the next test gets a fresh connection.
        Connection.getInstance().restart();
        server.close();
    }

    /**
     * Width in pixels of what is drawn over the message box's panel in the frame (its text), 0 when
     * no panel shows.
     */
    static int textWidthInBox(Bitmap frame) {
        // The panel image's top-left pixel is taken as the box's background colour.
        int panel = GameState.panelImage.bitmap.getPixel(0, 0);
        int w = frame.getWidth();
        int[] row = new int[w];
        int left = w, right = -1;
        for (int y = 0; y < frame.getHeight(); y++) {
            frame.getPixels(row, 0, w, 0, y, w, 1);
            int first = -1, last = -1;
            for (int x = 0; x < w; x++) {
                if (row[x] == panel) {
                    if (first < 0) first = x;
                    last = x;
                }
            }
            // Only pixels strictly between a row's first and last panel-coloured pixels count, and
            // rows with no panel pixel are skipped because first stays -1. Example: panel pixels
            // from x=10 to x=90 with text pixels at 30..70 give left 30, right 70, width 41.
            for (int x = first + 1; first >= 0 && x < last; x++) {
                if (row[x] != panel) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right < 0 ? 0 : right - left + 1;
    }

    static void key(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        // Two frames after each edge let the game loop see the press before the release.
        StartTest.frames(2);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        StartTest.frames(2);
    }

    @Test
    public void refusedLoginShowsTheServersTextInTheDrawnBox() throws Exception {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.frames(200);
        // Points the menu's selected server entry at the local server's port, so the login goes
        // there.
        PlatformHelpers.getCosts()[MainScreen.selected] = server.port();
        // The menu's left soft key opens the login form; its right soft key logs in, with an account
        // the stand-in does not know.
        key(activity, KeyEvent.KEYCODE_SOFT_LEFT);
        GameScene form = (GameScene) GameScreen.activeCodec;
        form.panelA.setText("nobody7");
        form.panelB.setText("secret");
        key(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int expected = Math.round(ParcelHelpers.getDrawPaint().measureText("unknown account"));
        int drawn = 0;
        // The refusal arrives asynchronously, so the frame is redrawn every 50 ms for up to about
        // 10 s. The loop stops once the drawn width is within 3 px of the measured text.
        for (int t = 0; t < 10000 && Math.abs(drawn - expected) > 3; t += 50) {
            Thread.sleep(50);
            view.onDraw(new Canvas(frame));
            drawn = textWidthInBox(frame);
        }
        assertEquals("the server's refusal is drawn in the box", expected, drawn, 3);
    }

    /** In demo mode the splash holds at its closing message; the exit prompt's right soft key ends the game. */
    @Test
    public void demoSplashExitPromptEndsTheGame() {
        // The mode is static, so the finally block restores 0 and later tests start in normal
        // mode.
        GameState.mode = (byte) app.game2.GameScreen2.DEMO_MODE;
        try {
            AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
            app.game.GameRuntime.score = -1;
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            StartTest.frames(200);
            assertFalse(activity.isFinishing());
            key(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
            assertTrue(activity.isFinishing());
        } finally {
            GameState.mode = 0;
        }
    }
}
