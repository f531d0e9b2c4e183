package com.bradetro.dragonball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.GameScreen;
import app.game2.AppBootstrap;
import app.game2.BoardScreen;
import app.game2.DialogView2;
import app.game2.GameCore;
import app.game2.MainScreen;

/** The main menu: its buttons, moved and chosen by keys and touch, and the server choice kept across a restart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    MainActivity activity;

    /** A start as after a fresh launch, with no key held. */
    @Before
    public void freshStart() {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        app.game2.GameScreen3.frameCount = 0;
        Arrays.fill(GameCore.pressedKeys, false);
        Arrays.fill(GameCore.heldKeys, false);
    }

    /** Launches MainActivity and draws frames, as its render thread does, until the splash has handed over. */
    MainScreen launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames(200);
        StartTest.untilMessageCloses();
        return (MainScreen) GameScreen.activeCodec;
    }

    /** Draws n frames of the game view at its own size and returns the last. */
    static Bitmap frames(int n) {
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            view.onDraw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** A key pressed on the device, held over one frame. */
    void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        frames(1);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames(1);
    }

    /** A tap at the bottom left of the screen, where the left soft key sits. */
    private void tapLeftSoftKey() {
        int y = app.core2.GameView.instance.getHeight() - 3;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 3, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 3, y, 0));
        frames(1);
    }

    private static String serverLabel(MainScreen menu) {
        return MainScreen.buttonsOf(menu)[2].label;
    }

    @Test
    public void menuDrawsItsButtonsAndKeysMoveTheChoice() {
        MainScreen menu = launch();
        DialogView2[] buttons = MainScreen.buttonsOf(menu);
        assertArrayEquals(new int[] {3, 7, 17, 8}, Arrays.stream(buttons).mapToInt(b -> b.actionId).toArray());
        Bitmap shot = frames(1);
        int scale = shot.getWidth() / GameScreen.width;
        for (DialogView2 button : buttons) {
            assertNotEquals(Color.BLACK, shot.getPixel((button.posX + 20) * scale, (button.offsetY + 12) * scale));
        }
        assertTrue(serverLabel(menu).endsWith("Local"));
        // Down moves to the next button, up from the first wraps to the last; the left soft key
        // carries the chosen button's id.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(7, menu.leftBuffer.actionId);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(8, menu.leftBuffer.actionId);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(17, menu.leftBuffer.actionId);
        key(KeyEvent.KEYCODE_SOFT_LEFT);
        assertTrue(GameScreen.activeCodec instanceof BoardScreen);
    }

    @Test
    public void serverChosenOnTheBoardIsKeptAcrossARestart() {
        MainScreen menu = launch();
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        tapLeftSoftKey();
        assertTrue(GameScreen.activeCodec instanceof BoardScreen);
        // The second tab lists the servers of the other group; fire picks the first listed.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertSame(menu, GameScreen.activeCodec);
        assertTrue(serverLabel(menu).endsWith("Loopback"));
        assertEquals("127.0.0.1", AppBootstrap.message);

        MainScreen.choice = 0;
        freshStart();
        menu = launch();
        assertEquals(1, MainScreen.choice);
        assertTrue(serverLabel(menu).endsWith("Loopback"));
    }
}
