package com.bradetro.dragonball;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.DataInputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.core2.GameEditText;
import app.game.CallDispatcher;
import app.game.GameController;
import app.game.GameScreen;
import app.game2.ActivityController;
import app.game2.Connection;
import app.game2.DrawCanvas;
import app.game2.GameScene;
import app.game2.InputPanel;
import app.game2.MenuScreen2;
import app.game2.MenuScreen3;
import app.game2.Record;
import app.game2.RecordWriter;
import app.game2.ServerLink;
import app.game2.TextDialog;
import app.game2.TimeFormatter;
import standin.GameServer;

/**
 * Text entry on the login form and the two-field form's rule, through MainActivity (the chat, the
 * pushed forms, the timed offer and the reconnect check are ServerFormsTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFormsTest {

    MainActivity activity;
    GameServer server;

    @Before
    public void start() {
        // A fresh billing controller, not bound to a billing service: a notice buys nothing.
        ActivityController.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.state = 0;
        MainActivity.editText = null;
        GameScreen.activeDialog = null;
        MenuScreen2.instance = null;
        MenuScreen3.eventType = 0;
        TimeFormatter.resetRequested = false;
        TimeFormatter.totalMs = 0;
        GameController.chat.lines.clear();
        Connection.getInstance().restart();
        FormRulesTest.queued().removeAllElements();
    }

    @After
    public void stop() throws Exception {
        if (server != null) server.close();
        Connection.getInstance().restart();
        Connection.getAltInstance().restart();
        ServerLink.loggedIn = false;
    }

    /**
     * Polls up to 250 times, 20 ms apart, so about five seconds, idling the main looper each round
     * so posted work runs. On timeout it returns quietly, and the asserts that follow report the
     * failure.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int t = 0; t < 250 && !condition.getAsBoolean(); t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A tap on the login form's field opens the editor over it; the typed text reaches that field only, and Enter detaches the editor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedFieldTakesTheTypedTextAndEnterDetachesTheEditor() throws Exception {
        StartTest.frames(200);
        // Clears any dialog the 200 start-up frames left active before the soft key opens the
        // form.
        GameScreen.activeDialog = null;
        // The login form connects to the chosen server row: point it at a stand-in, as LoginTest does.
        server = new GameServer(0).start();
        app.game.PlatformHelpers.getCosts()[app.game2.MainScreen.selected] = server.port();
        app.core2.GameView.instance.onKeyDown(KeyEvent.KEYCODE_SOFT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_LEFT));
        // Two frames let the opened login form become the active codec, so the cast below holds.
        StartTest.frames(2);
        GameScene form = (GameScene) GameScreen.activeCodec;
        InputPanel panel = form.panelA;
        int unit = DrawCanvas.scale;
        long now = SystemClock.uptimeMillis();
        // Panel positions are in game units, so they are multiplied by DrawCanvas.scale to get
        // view pixels; with scale 2 and a panel at (20, 40), the press lands at (60, 100). The
        // lift 50 ms later completes the tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (panel.posX + 10) * unit, (panel.posY + 10) * unit, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (panel.posX + 10) * unit, (panel.posY + 10) * unit, 0));
        StartTest.frames(1);
        await(() -> MainActivity.state == 0);
        GameEditText editor = panel.editor;
        // The open editor is a child of the activity's content layout; after Enter it has no
        // parent at all.
        assertSame(MainActivity.contentLayout, editor.getParent());
        editor.append("anna7");
        editor.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> MainActivity.state == 0);
        assertEquals("anna7", panel.getCurrentText());
        assertEquals("the other field keeps its own text", "", form.panelB.getCurrentText());
        assertNull(editor.getParent());
        assertNull(MainActivity.editText);
        assertFalse("the game's drawing shows again once the editor is gone", app.game.GameUtils.isHidden());
        // The field draws the text over its inner fill: its first letter's pixels differ from the fill.
        Bitmap frame = Bitmap.createBitmap(app.core2.GameView.instance.getWidth(), app.core2.GameView.instance.getHeight(), Bitmap.Config.ARGB_8888);
        app.core2.GameView.instance.onDraw(new Canvas(frame));
        // The fill is sampled 8 units inside the right edge, where a five-letter entry does not
        // reach. The loop then scans an 8 by 16 unit box at the field's top-left for any pixel
        // that differs from it.
        int fill = frame.getPixel((panel.posX + panel.width - 8) * unit, (panel.posY + 12) * unit);
        boolean drawn = false;
        for (int x = (panel.posX + 4) * unit; x < (panel.posX + 12) * unit; x++) {
            for (int y = (panel.posY + 4) * unit; y < (panel.posY + 20) * unit; y++) drawn |= frame.getPixel(x, y) != fill;
        }
        assertTrue("the typed text is drawn in its field", drawn);
    }

    @Test
    public void twoFieldFormSendsBothTextsOnlyWhenBothAreSet() throws Exception {
        // The event type is set before the form is built, and it comes back as the payload's first
        // int, 4.
        MenuScreen3.eventType = 4;
        MenuScreen3 form = new MenuScreen3();
        form.primaryButton.setText("Anna");
        // Command 2 with only the first text set queues nothing and raises a TextDialog instead.
        form.onCommand(2, null);
        assertEquals(0, FormRulesTest.queued().size());
        assertTrue(GameScreen.activeDialog instanceof TextDialog);
        form.secondaryButton.setText("Home");
        form.onCommand(2, null);
        assertEquals(1, FormRulesTest.queued().size());
        assertEquals(RecordWriter.CMD_MENU_FORM, ((Record) FormRulesTest.queued().elementAt(0)).id);
        DataInputStream in = FormRulesTest.payload(0);
        // The fields are read in write order (int, byte, UTF, UTF) and joined into one string, so
        // a mismatch shows all four at once.
        assertEquals("4 2 Anna Home", in.readInt() + " " + in.readByte() + " " + in.readUTF() + " " + in.readUTF());
    }
}
