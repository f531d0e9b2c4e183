package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core2.GameEditText;
import app.game.GameScreen;
import app.game.PlatformHelpers;
import app.game2.AppBootstrap;
import app.game2.BattleScreen;
import app.game2.Connection;
import app.game2.GameCore;
import app.game2.GameScene;
import app.game2.InputPanel;
import app.game2.MainScreen;
import app.game2.MenuScreen;
import app.game2.ServerLink;
import standin.GameServer;

/**
 * The login form as the main menu shows it: back makes its menu the left soft key, the
 * menu opens the extended registration form, whose fields take the user's typing and whose send
 * refuses empty fields; start answers on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFormTest {

    final LoginTest login = new LoginTest();
    GameServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        login.setUp();
        server = login.server;
        GameScreen.currentScene = null;
        AppBootstrap.touching = false;
    }

    @After
    public void tearDown() throws Exception {
        login.tearDown();
    }

    /** Starts the program to its main menu, the chosen server row on the stand-in; its left soft key opens the form. */
    GameScene openForm() {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        activity = OptionsTest.start();
        PlatformHelpers.getCosts()[MainScreen.selected] = server.port();
        Connection.getInstance().restart();
        WorldTest.press(12);
        assertTrue("the main menu's first item shows the form", GameScreen.activeCodec instanceof GameScene);
        return (GameScene) GameScreen.activeCodec;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void extendedFormOpenedFromTheFormsMenuTakesTheUsersTypingAndRefusesEmptyFields() throws Exception {
        GameScene form = openForm();
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        StartTest.frames(5);
        assertEquals("menu makes the menu the left soft key, and frames keep it", 2003, form.leftBuffer.actionId);
        WorldTest.press(12);
        GameCore.pressedKeys[5] = true;
        StartTest.frames(30);
        assertTrue("the menu's first item opens the extended form", GameScreen.activeCodec instanceof MenuScreen);
        MenuScreen extended = (MenuScreen) GameScreen.activeCodec;

        // Its left soft key with the fields empty shows the form's status and sends nothing.
        int queued = FormRulesTest.queued().size();
        Object shown = GameScreen.activeDialog;
        WorldTest.press(12);
        assertTrue("the status shows in a message box", GameScreen.activeDialog != null && GameScreen.activeDialog != shown);
        assertEquals(queued, FormRulesTest.queued().size());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartTest.frames(2);

        // DOWN moves the focus from the account to the short field beside it, which a tap opens;
        // then a tap on the account takes the focus back and opens the editor over it.
        WorldTest.press(8);
        assertSame(extended.panelC, extended.focusedItem);
        EditorTest keyboard = new EditorTest();
        keyboard.activity = activity;
        for (InputPanel field : new InputPanel[] {extended.panelC, extended.panelB}) {
            GameEditText editor = keyboard.tap(field);
            assertTrue("the editor opens over the tapped field", editor != null && editor == field.editor);
            editor.append(field == extended.panelB ? "0987654321" : "2468");
            EditorTest.done(editor);
        }
        assertEquals("a number field: digits", "2468", extended.panelC.getCurrentText());
        assertEquals("0987654321", extended.panelB.getCurrentText());
    }

    /** Start with no account sends no login: the form stays, to be filled. */
    @Test
    public void startWithoutAnAccountStaysOnTheForm() throws Exception {
        GameScene form = openForm();
        form.panelA.setText("");
        form.panelB.setText("");
        WorldTest.press(13);
        ConnectionTest.await(() -> ServerLink.pendingLogin == null && Connection.getInstance().key != null, 5000);
        StartTest.frames(5);
        assertEquals(form, GameScreen.activeCodec);
        assertFalse(ServerLink.loggedIn);
    }

    /** A tap on the remember switch under the box turns remembering off: after a login the next start shows empty fields. */
    @Test
    public void rememberSwitchTappedOffForgetsTheAccountAfterLogin() throws Exception {
        GameScene form = openForm();
        StartTest.frames(2);
        // Centred under the box (panel A sits 10 into the 184-wide body), 110 below the body's top.
        CharacterTest.tap(form.panelA.posX + 82, form.bodyY + 30 + 110 + 5);
        assertFalse(form.soundOn);
        login.register(form, "player31", "secret");
        WorldTest.press(13);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof BattleScreen, 10000);
        assertTrue(ServerLink.loggedIn);
        assertNull("leaving the form for creation runs no registration check", LoginTest.notice());
        assertEquals("", login.restart().panelA.getCurrentText());
    }
}
