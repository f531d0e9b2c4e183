package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import app.game2.GameScene;
import app.game2.MainScreen;
import app.game2.ScreenUtils;

/** The main menu's highlight, its buttons and the board's taken by touch, and the BACK key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuKeysTest {

    private MainActivity activity;

    @Before
    public void freshStart() {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        app.game2.GameScreen3.frameCount = 0;
        Arrays.fill(GameCore.pressedKeys, false);
        Arrays.fill(GameCore.heldKeys, false);
    }

    /** Launches MainActivity and draws frames, as its render thread does, until the menu shows. */
    private MainScreen launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames(200);
        StartTest.untilMessageCloses();
        return (MainScreen) GameScreen.activeCodec;
    }

    private static Bitmap frames(int n) {
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            view.onDraw(new Canvas(bitmap));
        }
        return bitmap;
    }

    private static int scale() {
        return app.core2.GameView.instance.getWidth() / GameScreen.width;
    }

    private void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        frames(1);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames(1);
    }

    /** A tap lifted inside the button, in the view's pixels. */
    private void tap(DialogView2 button) {
        int x = (button.posX + 20) * scale();
        int y = (button.offsetY + 12) * scale();
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(2);
    }

    private static int colourOf(Bitmap shot, DialogView2 button) {
        return shot.getPixel((button.posX + 20) * scale(), (button.offsetY + 12) * scale());
    }

    @Test
    public void upAndDownMoveTheHighlight() {
        DialogView2[] buttons = MainScreen.buttonsOf(launch());
        Bitmap shot = frames(1);
        int highlighted = colourOf(shot, buttons[0]);
        int plain = colourOf(shot, buttons[1]);
        assertNotEquals(highlighted, plain);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        shot = frames(1);
        assertEquals(plain, colourOf(shot, buttons[0]));
        assertEquals(highlighted, colourOf(shot, buttons[1]));
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(highlighted, colourOf(frames(1), buttons[0]));
    }

    @Test
    public void tapsTakeTheServerButtonATabAndAServer() {
        MainScreen menu = launch();
        tap(serverButton(menu));
        BoardScreen board = (BoardScreen) GameScreen.activeCodec;
        // The second tab lists the other group's servers; a tap on the first listed chooses it.
        tap((DialogView2) ScreenUtils.getChild(BoardScreen.streamOf(board), 1));
        tap((DialogView2) ScreenUtils.getChild(BoardScreen.streamOf(board), 0));
        assertSame(menu, GameScreen.activeCodec);
        assertTrue(serverButton(menu).label.endsWith("Loopback"));
    }

    /** The menu's server button (id 17), at index 2 or 3 as the menu's mode puts it. */
    private static DialogView2 serverButton(MainScreen menu) {
        for (DialogView2 button : MainScreen.buttonsOf(menu)) if (button.actionId == 17) return button;
        return null;
    }

    @Test
    public void backOnTheLoginFormReturnsToTheMenuAndKeepsTheProgramOnTheMenu() {
        MainScreen menu = launch();
        key(KeyEvent.KEYCODE_SOFT_LEFT);
        assertTrue(GameScreen.activeCodec instanceof GameScene);
        // While the splash's closing message is up, BACK closes it first and the form stays.
        if (GameScreen.activeDialog != null) {
            key(KeyEvent.KEYCODE_BACK);
            assertNull(GameScreen.activeDialog);
            assertTrue(GameScreen.activeCodec instanceof GameScene);
        }
        key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, GameScreen.activeCodec);
        key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, GameScreen.activeCodec);
        assertFalse(activity.isFinishing());
    }
}
