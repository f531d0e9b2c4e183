package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game2.AppBootstrap;
import app.game2.BattleScreen;
import app.game2.Connection;
import app.game2.DialogView2;
import app.game2.GameScene;
import app.game2.GameView2;
import app.game2.InputPanel;
import app.game2.Packet;
import app.game2.Record;
import app.game2.RecordWriter;
import app.game2.ServerLink;
import app.game2.WorldScreen;

/**
 * Character creation and selection: after a login the program's handling of the character list
 * opens creation for a new account and the list once it has a character; picking one enters the
 * world.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterTest {

    final LoginTest login = new LoginTest();

    @Before
    public void setUp() throws Exception {
        login.setUp();
        BattleScreen.instance = null;
        AppBootstrap.touching = false;
    }

    @After
    public void tearDown() throws Exception {
        login.tearDown();
    }

    /**
     * The program started to its main menu with the chosen server row pointed at the stand-in,
     * dropping a connection its menu may have opened to the row's first address meanwhile.
     */
    GameScene launch() {
        GameScene scene = login.launch();
        Connection.getInstance().restart();
        return scene;
    }

    @Test
    public void newAccountCreatesPicksAndEntersTheWorld() throws Exception {
        // A new account registers and logs in through the login form (LoginTest's path).
        GameScene scene = launch();
        login.register(scene, "player20", "secret");
        LoginTest.start(scene, "");
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof BattleScreen, 5000);
        assertTrue("creation for an account without characters", GameScreen.activeCodec instanceof BattleScreen);
        StartTest.frames(2);
        // The name field is as wide as the login form's account field: a tap on it opens the editor.
        InputPanel field = BattleScreen.inputPanel;
        tap(field.posX + 10, field.posY + 10);
        ConnectionTest.await(() -> MainActivity.editText != null, 5000);
        field.editor.append("Charlie");
        field.editor.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ConnectionTest.await(() -> MainActivity.editText == null, 5000);
        // The left soft key confirms on the creation screen itself (no earlier screen's keys stand in).
        WorldTest.press(12);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof GameView2, 5000);
        assertTrue("the list once created", GameScreen.activeCodec instanceof GameView2);
        assertEquals("Charlie", GameView2.items[0].name);
        StartTest.frames(2);

        // A tap on the list's enter button, where its code places it, picks the character.
        DialogView2 enter = ((GameView2) GameScreen.activeCodec).dialogs[1];
        tap(enter.posX + 5, enter.offsetY + 5);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof WorldScreen, 5000);
        assertTrue("the world once picked", GameScreen.activeCodec instanceof WorldScreen);
    }

    /** A tap that is lifted at (x, y): the frame after it sees it released. */
    static void tap(int x, int y) {
        AppBootstrap.touchX = x;
        AppBootstrap.touchY = y;
        AppBootstrap.released = true;
        StartTest.frames(1);
    }

    @Test
    public void theTouchedRowIsTheCharacterSelected() throws Exception {
        // An account with two characters: the list the program's handling of the answer opens.
        launch();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream answer = new DataOutputStream(bytes);
        answer.writeByte(2);
        for (String name : new String[] {"Theodore", "Yasmin"}) {
            answer.writeInt(name.length());
            answer.writeUTF(name);
            answer.writeByte(0);
            answer.writeShort(64);
            answer.writeInt(1);
        }
        new ServerLink(Connection.getInstance(), null, 0).handle(new Packet(ServerLink.MSG_CHARACTERS, bytes.toByteArray()));
        GameView2 list = (GameView2) GameScreen.activeCodec;
        assertEquals(0, GameView2.getSelected(list));

        // A press on the second row selects it, and the pick asks for the second character.
        AppBootstrap.touchX = GameView2.getXs(list)[1];
        AppBootstrap.touchY = GameView2.getYs(list)[1];
        AppBootstrap.touching = true;
        StartTest.frames(1);
        AppBootstrap.touching = false;
        assertEquals(1, GameView2.getSelected(list));
        FormRulesTest.queued().removeAllElements();
        CallDispatcher.dispatch(list.dialogs[1]);
        assertEquals(1, FormRulesTest.queued().size());
        assertEquals(RecordWriter.CMD_SELECT, ((Record) FormRulesTest.queued().elementAt(0)).id);
        assertEquals(1, FormRulesTest.payload(0).readInt());
    }
}
