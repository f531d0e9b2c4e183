package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game.PlatformHelpers;
import app.game2.AppBootstrap;
import app.game2.Connection;
import app.game2.GameScene;
import app.game2.InputPanel;
import app.game2.MainScreen;
import app.game2.MenuScreen;
import app.game2.ServerLink;
import standin.GameServer;

/**
 * Login and registration: the login form's own confirm paths connect to the server chosen in the
 * server table (pointed at the stand-in on loopback), register, log in and show the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0).start();
        Connection.getInstance().restart();
        AppBootstrap.message = null;
        ServerLink.loggedIn = false;
        ServerLink.pendingLogin = null;
        GameScreen.scene = null;
    }

    @After
    public void tearDown() throws Exception {
        Connection.getInstance().restart();
        server.close();
    }

    /**
     * Starts the program to its main menu and points the chosen server row at the stand-in; the
     * login form is the one the start builds.
     */
    GameScene launch() {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        Robolectric.buildActivity(MainActivity.class).setup();
        return toForm();
    }

    /** Lets the started program reach its login form and points the chosen server row at the stand-in. */
    GameScene toForm() {
        StartTest.frames(200);
        PlatformHelpers.getCosts()[MainScreen.selected] = server.port();
        GameScreen.activeDialog = null;
        return GameScreen.scene;
    }

    /** Logs out: the connection drops and the program starts again. */
    GameScene restart() {
        Connection.getInstance().restart();
        GameScreen.scene = null;
        return launch();
    }

    /** Registers through the confirm dialog's Yes (4000; a valid account needs encoded markers). */
    void register(GameScene scene, String account, String password) throws Exception {
        scene.panelA.setText(account);
        scene.panelB.setText(password);
        scene.dispatch(4000, null);
        ConnectionTest.await(() -> "account registered".equals(notice()), 10000);
        assertEquals("account registered", notice());
    }

    /** Presses the login form's start button and waits for the server's answer. */
    static void start(GameScene scene, String answer) throws Exception {
        GameScreen.activeDialog = null;
        CallDispatcher.dispatch(GameScene.getMenuButton2Of(scene));
        ConnectionTest.await(() -> ServerLink.loggedIn || answer.equals(notice()), 10000);
    }

    /** The text of the message box on show, its lines joined; null while none shows. */
    static Object notice() {
        app.game2.TextDialog box = GameScreen.activeDialog;
        return box == null ? null : String.join(" ", box.lines);
    }

    @Test
    public void newAccountRegistersThenLogsInWithStoredCredentialsAfterRestart() throws Exception {
        register(launch(), "player7", "secret");
        GameScene scene = restart();
        assertEquals("player7", scene.panelA.getCurrentText());
        start(scene, "");
        assertTrue("stored credentials accepted", ServerLink.loggedIn);
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        register(launch(), "player8", "secret");
        GameScene scene = restart();
        scene.panelB.setText("wrong");
        start(scene, "wrong password");
        assertFalse(ServerLink.loggedIn);
        assertEquals("wrong password", notice());
    }

    @Test
    public void extendedRegistrationKeepsTheAccountForLogin() throws Exception {
        GameScene scene = launch();
        MenuScreen form = new MenuScreen((byte) 0);
        InputPanel[] fields = {form.panelA, form.panelB, form.panelC, form.panelD, form.panelE,
                form.panelF, form.panelG, form.panelH, form.panelI};
        for (InputPanel field : fields) field.setText("17");
        form.panelB.setText("player10");
        form.panelC.setText("secret");
        CallDispatcher.dispatch(form.leftBuffer);
        scene.panelA.setText("player10");
        scene.panelB.setText("secret");
        start(scene, "");
        assertTrue(ServerLink.loggedIn);
    }

    @Test
    public void credentialsNotRememberedAreForgottenAfterLogin() throws Exception {
        GameScene scene = launch();
        scene.dispatch(2001, null);
        register(scene, "player9", "secret");
        start(scene, "");
        assertTrue(ServerLink.loggedIn);
        assertEquals("", restart().panelA.getCurrentText());
    }
}
