package com.bradetro.dragonball;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core2.GameEditText;
import app.game.GameScreen;
import app.game2.DrawCanvas;
import app.game2.GameScene;
import app.game2.InputPanel;
import standin.GameServer;

/**
 * The soft-keyboard editor (GameEditText) on the login form: a tap on a field opens it placed over
 * that field, typed as the field's mode asks, its Done action commits, and it takes at most its
 * text limit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    MainActivity activity;
    GameServer server;
    GameScene form;

    @Before
    public void start() throws Exception {
        // These statics outlive a test; clearing them keeps an editor from an earlier test from
        // being returned by tap.
        MainActivity.state = 0;
        MainActivity.editText = null;
        activity = OptionsTest.start();
        GameScreen.activeDialog = null;
        // The login form connects to the chosen server row: point it at a stand-in, as LoginTest does.
        server = new GameServer(0).start();
        app.game.PlatformHelpers.getCosts()[app.game2.MainScreen.selected] = server.port();
        // The left soft key opens the login form; two frames let it become the active codec that
        // is cast below.
        app.core2.GameView.instance.onKeyDown(KeyEvent.KEYCODE_SOFT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_LEFT));
        StartTest.frames(2);
        form = (GameScene) GameScreen.activeCodec;
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** A tap on the field, held over a frame as a finger is; returns the editor it opened. */
    GameEditText tap(InputPanel field) throws Exception {
        int unit = DrawCanvas.scale;
        // The +10 offset lands inside the field's corner; with scale 2 and posX 30, x is 80
        // pixels.
        float x = (field.posX + 10) * unit, y = (field.posY + 10) * unit;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        StartTest.frames(1);
        // Same down time with an event time 50 ms later, so the pair reads as one short press.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        StartTest.frames(1);
        ChatFormsTest.await(() -> MainActivity.state == 0);
        return MainActivity.editText;
    }

    /** The keyboard's Done key, as the input method sends it. */
    static void done(GameEditText editor) throws Exception {
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ChatFormsTest.await(() -> MainActivity.state == 0);
        assertNull("Done detaches the editor", MainActivity.editText);
    }

    @Test
    public void tappedFieldOpensTheEditorOverItTypedAsItsModeAsks() throws Exception {
        int unit = DrawCanvas.scale;
        GameEditText account = tap(form.panelA);
        assertSame(form.panelA.editor, account);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) account.getLayoutParams();
        assertEquals(form.panelA.posX * unit, at.leftMargin);
        assertEquals(form.panelA.posY * unit, at.topMargin);
        assertEquals(form.panelA.width * unit, at.width);
        assertEquals("the account takes text", InputType.TYPE_CLASS_TEXT, account.getInputType());
        // imeOptions may carry flag bits besides the action, so only the action bits are compared.
        assertEquals(EditorInfo.IME_ACTION_DONE, account.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        done(account);

        GameEditText password = tap(form.panelB);
        assertSame(form.panelB.editor, password);
        assertEquals(form.panelB.posY * unit, ((RelativeLayout.LayoutParams) password.getLayoutParams()).topMargin);
        assertEquals("the masked password takes text too", InputType.TYPE_CLASS_TEXT, password.getInputType());
        done(password);
    }

    @Test
    public void doneCommitsAndTheAccountIsCorrectedAfterThePasswordUpToTheLimit() throws Exception {
        GameEditText account = tap(form.panelA);
        // Appended text sits in the editor only; the field's text changes once Done commits it.
        account.append("anna7");
        done(account);
        assertEquals("anna7", form.panelA.getCurrentText());
        GameEditText password = tap(form.panelB);
        password.append("secret");
        done(password);
        assertEquals("secret", form.panelB.getCurrentText());

        GameEditText again = tap(form.panelA);
        assertSame("a tap on the typed account opens it again", form.panelA.editor, again);
        again.append("abcdefghijklmnopqrstuvwx");
        done(again);
        // Twenty-four letters were appended and only the first fifteen are kept; the earlier anna7
        // is not part of the result.
        assertEquals("cut at the text limit", "abcdefghijklmno", form.panelA.getCurrentText());
        assertEquals("secret", form.panelB.getCurrentText());
    }

    @Test
    public void typedTextShowsInTheEditor() throws Exception {
        GameEditText account = tap(form.panelA);
        account.append("anna7");
        // Runs pending main-thread work so the appended text is laid out before the editor is
        // drawn.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(account.getWidth(), account.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        account.draw(new android.graphics.Canvas(shot));
        boolean shown = false;
        // Every pixel is compared exactly with the text colour; one exact match anywhere is enough
        // to pass.
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                shown |= shot.getPixel(x, y) == account.getCurrentTextColor();
            }
        }
        assertTrue("the typed text is drawn in the editor's colour", shown);
        done(account);
    }
}
