package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.GameScreen;
import app.game2.BoardScreen;
import app.game2.DialogView2;
import app.game2.GameScene;
import app.game2.MainScreen;
import app.game2.ScreenUtils;

/** The main menu's highlight, its buttons and the board's taken by touch, and the BACK key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuKeysTest {

    /** MenuTest's fresh start, launch and keys, which drive the menu here too. */
    final MenuTest menuTest = new MenuTest();

    @Before
    public void freshStart() {
        menuTest.freshStart();
    }

    private static int scale() {
        return app.core2.GameView.instance.getWidth() / GameScreen.width;
    }

    /** A tap lifted inside the button, in the view's pixels. */
    private void tap(DialogView2 button) {
        int x = (button.posX + 20) * scale();
        int y = (button.offsetY + 12) * scale();
        long now = SystemClock.uptimeMillis();
        menuTest.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menuTest.activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        MenuTest.frames(2);
    }

    private static int colourOf(Bitmap shot, DialogView2 button) {
        return shot.getPixel((button.posX + 20) * scale(), (button.offsetY + 12) * scale());
    }

    @Test
    public void upAndDownMoveTheHighlight() {
        DialogView2[] buttons = MainScreen.buttonsOf(menuTest.launch());
        Bitmap shot = MenuTest.frames(1);
        int highlighted = colourOf(shot, buttons[0]);
        int plain = colourOf(shot, buttons[1]);
        assertNotEquals(highlighted, plain);
        menuTest.key(KeyEvent.KEYCODE_DPAD_DOWN);
        shot = MenuTest.frames(1);
        assertEquals(plain, colourOf(shot, buttons[0]));
        assertEquals(highlighted, colourOf(shot, buttons[1]));
        menuTest.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(highlighted, colourOf(MenuTest.frames(1), buttons[0]));
    }

    @Test
    public void tapsTakeTheServerButtonATabAndAServer() {
        MainScreen menu = menuTest.launch();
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
        MainScreen menu = menuTest.launch();
        menuTest.key(KeyEvent.KEYCODE_SOFT_LEFT);
        assertTrue(GameScreen.activeCodec instanceof GameScene);
        // While the splash's closing message is up, BACK closes it first and the form stays.
        if (GameScreen.activeDialog != null) {
            menuTest.key(KeyEvent.KEYCODE_BACK);
            assertNull(GameScreen.activeDialog);
            assertTrue(GameScreen.activeCodec instanceof GameScene);
        }
        menuTest.key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, GameScreen.activeCodec);
        menuTest.key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, GameScreen.activeCodec);
        assertFalse(menuTest.activity.isFinishing());
    }
}
