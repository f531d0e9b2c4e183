package com.bradetro.dragonball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.core2.GameEditText;
import app.game.GameController;
import app.game.GameScreen;
import app.game2.ActivityController;
import app.game2.ConnectionManager;
import app.game2.DialogView;
import app.game2.DrawCanvas;
import app.game2.GameCore;
import app.game2.InputPanel;
import app.game2.MenuScreen2;
import app.game2.ProxyHelper;
import app.game2.TimeFormatter;
import app.game2.Unit2;
import app.game2.WorldScreen;
import standin.BillingStandIn;
import standin.GameServer;

/**
 * What the server drives once the hero is in the world: its form, the chat and typed commands,
 * through MainActivity and the stand-in (whose pushes the setting standin.push names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerFormsTest {

    GameServer server;
    MainActivity activity;

    /** WorldTest's world entry: the game started and a new character in the world. */
    final WorldTest world = new WorldTest();

    /** Starts the game and enters the world with a new character, the stand-in pushing what push names. */
    void enterWorld(String push) throws Exception {
        System.setProperty(GameServer.PUSH_SETTING, push);
        MenuScreen2.instance = null;
        GameController.chat.lines.clear();
        world.enterWorld();
        server = world.server;
        activity = world.activity;
    }

    @After
    public void leave() throws Exception {
        System.clearProperty(GameServer.PUSH_SETTING);
        world.leave();
        Unit2.autoMode = false;
        ActivityController.instance = null;
    }

    static void press(int key) {
        GameCore.pressedKeys[key] = true;
        StartTest.frames(5);
    }

    /** Sets when the chat's last line went out (ConnectionManager.lastSendTime, which the one-second rule reads). */
    static void lastSentAt(long time) throws Exception {
        java.lang.reflect.Field sent = ConnectionManager.class.getDeclaredField("lastSendTime");
        sent.setAccessible(true);
        sent.setLong(ConnectionManager.peekInstance(), time);
    }

    /** A tap on the panel opens the editor over it; the text is typed and Enter commits it. */
    void type(InputPanel panel, String text) throws Exception {
        int unit = DrawCanvas.scale;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (panel.posX + 10) * unit, (panel.posY + 10) * unit, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (panel.posX + 10) * unit, (panel.posY + 10) * unit, 0));
        StartTest.frames(1);
        ChatFormsTest.await(() -> MainActivity.state == 0 && panel.editor != null && panel.editor.getParent() != null);
        GameEditText editor = panel.editor;
        editor.append(text);
        editor.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ChatFormsTest.await(() -> MainActivity.state == 0 && MainActivity.editText == null);
    }

    /** The pushed form takes both fields by tap and typing; OK with one empty is refused, OK with both is answered. */
    @Test
    public void pushedFormIsFilledAndAnswered() throws Exception {
        enterWorld("form");
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof MenuScreen2, 5000);
        MenuScreen2 form = (MenuScreen2) GameScreen.activeCodec;
        assertEquals(GameServer.FORM_FIELDS, form.items.length);
        type(form.items[0], "Anna");
        press(13);
        assertSame("refused with the second field empty", form, GameScreen.activeCodec);
        press(8);
        type(form.items[1], "Home");
        assertEquals("Anna", form.items[0].getCurrentText());
        press(13);
        ConnectionTest.await(() -> DialogView.promptDialog != null, 5000);
        assertArrayEquals(new String[] {"Anna", "Home"}, server.formAnswers.get(0));
        assertEquals(1, server.formAnswers.size());
        assertTrue("the world shows again", GameScreen.activeCodec instanceof WorldScreen);
    }

    /** Cancel (the left soft key) closes the pushed form and sends nothing. */
    @Test
    public void pushedFormIsCancelled() throws Exception {
        enterWorld("form");
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof MenuScreen2, 5000);
        press(12);
        assertTrue(GameScreen.activeCodec instanceof WorldScreen);
        // A chat line sent after it comes back over the same link, so anything the form sent is in by then.
        press(13);
        type(((WorldScreen) GameScreen.activeCodec).focusedItem, "after");
        press(12);
        ConnectionTest.await(() -> GameController.chat.lines.contains("Kirkland: after"), 5000);
        assertTrue(server.formAnswers.isEmpty());
    }

    /**
     * The chat box opens by the right soft key; lines go out and come back drawn. A line sent within a
     * second of the last is held back and goes out once a second has passed: the test sets the time of
     * the last sent line, which the program compares with, rather than timing real sends.
     */
    @Test
    public void chatLinesGoOutAndComeBackDrawnInTheWorld() throws Exception {
        enterWorld("");
        WorldScreen world = (WorldScreen) GameScreen.activeCodec;
        press(13);
        InputPanel line = world.focusedItem;
        type(line, "hello");
        press(12);
        ConnectionTest.await(() -> GameController.chat.lines.contains("Kirkland: hello"), 5000);
        type(line, "again");
        lastSentAt(ProxyHelper.nowMillis() - 1000);
        press(12);
        ConnectionTest.await(() -> GameController.chat.lines.contains("Kirkland: again"), 5000);
        type(line, "third");
        // The last line counts as sent a minute ahead of the clock, so this one is within a second of it.
        lastSentAt(ProxyHelper.nowMillis() + 60_000);
        press(12);
        assertEquals("held back, it stays in the line", "third", line.getCurrentText());
        lastSentAt(ProxyHelper.nowMillis() - 1000);
        press(12);
        ConnectionTest.await(() -> GameController.chat.lines.contains("Kirkland: third"), 5000);
        assertEquals(java.util.Arrays.asList("Kirkland: hello", "Kirkland: again", "Kirkland: third"), GameController.chat.lines);
        // The world draws the lines at its bottom left, which is black without them.
        Bitmap frame = Bitmap.createBitmap(app.core2.GameView.instance.getWidth(), app.core2.GameView.instance.getHeight(), Bitmap.Config.ARGB_8888);
        app.core2.GameView.instance.onDraw(new Canvas(frame));
        int unit = DrawCanvas.scale;
        int lit = 0;
        for (int x = 2 * unit; x < 80 * unit; x++) {
            for (int y = frame.getHeight() - 40 * unit; y < frame.getHeight() - 8 * unit; y++) lit += frame.getPixel(x, y) == 0xFF000000 ? 0 : 1;
        }
        assertTrue("the lines are drawn", lit > 20);
        press(13);
        assertEquals("closed, the line takes no taps", null, world.focusedItem);
    }

    /**
     * Auto-play, as the typed command switches it on (Helpers.enableAutoMode; the command's text is
     * hidden in the program and is not typed here), picks a creature to fight and walks the hero to it.
     */
    @Test
    public void autoPlayWalksTheHeroToACreatureByItself() throws Exception {
        enterWorld("");
        Unit2 hero = Unit2.hero;
        int x = hero.x;
        int y = hero.y;
        app.core.Helpers.enableAutoMode();
        StartTest.frames(120);
        assertTrue("a creature to fight", hero.creatureTarget != null && hero.creatureTarget.kind > 1);
        assertNotEquals("the hero walked", x * 10000 + y, hero.x * 10000 + hero.y);
        ConnectionTest.await(() -> server.position("dora")[0] != x || server.position("dora")[1] != y, 5000);
        assertTrue("the walk reached the server", server.position("dora")[0] != x || server.position("dora")[1] != y);
    }

    /** The pushed timed offer keeps its times and goes to the store, whose stand-in answers unpaid. */
    @Test
    public void timedOfferReachesTheStoreAndIsAnsweredUnpaid() throws Exception {
        BillingStandIn billing = new BillingStandIn(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(BillingStandIn.COMPONENT, billing);
        BillingTest.Recording controller = new BillingTest.Recording();
        ActivityController.instance = controller;
        enterWorld("offer");
        ChatFormsTest.await(() -> TimeFormatter.totalMs == GameServer.OFFER_SPAN_MS && shadowOf(activity).getLastIntentSenderRequest() != null);
        assertEquals(GameServer.OFFER_LEFT_MS, TimeFormatter.remainingMs);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        activity.onActivityResult(request.requestCode, billing.resultCode(), billing.resultData());
        assertEquals("the store's answer: not bought", java.util.List.of(1), controller.errors);
        assertFalse(controller.dataReceived);
    }

    /** Back from a pause the activity checks its link: online it posts message 999 to its handler and no error shows; offline the error shows. */
    @Test
    public void reconnectCheckRunsWhenTheGameComesBack() throws Exception {
        enterWorld("");
        GameScreen.activeDialog = null;
        TimeFormatter.resetRequested = false;
        world.lifecycle.pause().resume();
        assertTrue("the check ran", TimeFormatter.resetRequested);
        assertEquals("online: no error", null, GameScreen.activeDialog);
        world.connection.restart();
        GameScreen.activeDialog = null;
        world.lifecycle.pause().resume();
        assertTrue("offline: the error shows", GameScreen.activeDialog instanceof app.game2.TextDialog);
    }
}
